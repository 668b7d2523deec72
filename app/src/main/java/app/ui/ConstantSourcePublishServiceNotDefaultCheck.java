/*
 * Zero-argument function that is true whenever PublishServiceImplConfig.value differs from 5000.
 * For example, 5000 gives false and 3000 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourcePublishServiceNotDefaultCheck extends Lambda implements Function0 {
    public ConstantSourcePublishServiceNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(PublishServiceImplConfig.value != 5000);
    }
}
