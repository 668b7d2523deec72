/*
 * Zero-argument function that returns TranslationServiceProxy.sharedState, reading the static
 * field anew at each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CaptionSharedStateSupplier extends Lambda implements Function0 {

    public CaptionSharedStateSupplier() {
        super(0);
    }

    @Override
    public final java.lang.Object invoke() {
        return TranslationServiceProxy.sharedState;
    }
}
