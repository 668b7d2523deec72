/*
 * Zero-argument function that returns RestorePublishOptConfig.value boxed as a Long. Its companion
 * check compares that field with 2500.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourceRestorePublishProvider extends Lambda implements Function0 {
    public ConstantSourceRestorePublishProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(RestorePublishOptConfig.value);
    }
}
