package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function whose invoke always returns the event name
 * "onReferralFeedSelected"; the static block creates one unused instance, and INSTANCE is the int
 * 0.
 */
public final class SelectedEventNameSupplier extends Lambda<String> implements Function0<String> {
    public static final int INSTANCE = 0;

    static {
        new SelectedEventNameSupplier();
    }

    public SelectedEventNameSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "onReferralFeedSelected";
    }
}
