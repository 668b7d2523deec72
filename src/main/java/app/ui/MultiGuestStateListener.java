/*
 * Forwards each multi-guest state change to the reporter, updating both co-host status and
 * quick-match status under the same isInMultiGuest key.
 */
package app.ui;

/**
 * Bubble listener for multi-guest state changes
 */
public final class MultiGuestStateListener implements BubbleListener {
    public final CoHostStatusReporter multiGuestProcessor;

    public MultiGuestStateListener(CoHostStatusReporter multiGuestProcessor) {
        this.multiGuestProcessor = multiGuestProcessor;
    }

    @Override
    public final void onMultiGuestChanged(boolean inMultiGuest) {
        // The reporter is not null-checked by the constructor, so it must be non-null before any
        // callback arrives.
        multiGuestProcessor.updateCohostStatus("isInMultiGuest", inMultiGuest);
        multiGuestProcessor.updateQuickMatchStatus("isInMultiGuest", inMultiGuest);
    }
}
