/*
 * Zero-argument function that is true whenever RestorePublishOptConfig.value differs from 2500.
 * For example, 2500 gives false and 1000 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourceRestorePublishNotDefaultCheck extends Lambda implements Function0 {
    public ConstantSourceRestorePublishNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(RestorePublishOptConfig.value != 2500);
    }
}
