/*
 * Zero-argument Kotlin function returning the same fixed text on every invoke, describing
 * AnchorCtaView's first bindData with the has-exposure action.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorCtaHasExposureMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new AnchorCtaHasExposureMessage();
    }

    public AnchorCtaHasExposureMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "AnchorCtaView bindData first time, invoke action:cta_has_exposure";
    }
}
