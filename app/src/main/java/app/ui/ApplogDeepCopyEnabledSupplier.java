/*
 * Unboxes the lazily computed optimization setting from ApplogDeepCopyHolder, so this flag and
 * that setting resolve to the same boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplogDeepCopyEnabledSupplier extends Lambda implements Function0 {
    public ApplogDeepCopyEnabledSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Boolean) ApplogDeepCopyHolder.applogDeepCopyOptimization.getValue()).booleanValue();
    }
}
