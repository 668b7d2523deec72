/*
 * Zero-argument function that is true whenever PreloadInboxSolveResultConfig.value differs from
 * 10000. For example, 10000 gives false and 9999 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourcePreloadInboxNotDefaultCheck extends Lambda implements Function0 {
    public ConstantSourcePreloadInboxNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(PreloadInboxSolveResultConfig.value != 10000);
    }
}
