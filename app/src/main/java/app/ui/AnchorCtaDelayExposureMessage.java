/*
 * Zero-argument Kotlin function whose invoke returns the same fixed text on each call, about
 * AnchorCtaView's first bindData with the delayed-exposure action.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorCtaDelayExposureMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new AnchorCtaDelayExposureMessage();
    }

    public AnchorCtaDelayExposureMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "AnchorCtaView bindData first time, invoke action:cta_delay_exposure";
    }
}
