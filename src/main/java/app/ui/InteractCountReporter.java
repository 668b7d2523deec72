/*
 * Forwards guest count changes to a FloatWindowCounter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

public final class InteractCountReporter implements GuestCountListener {

    public final FloatWindowCounter statsListener;

    public InteractCountReporter(FloatWindowCounter statsListener) {
        this.statsListener = statsListener;
    }

    /**
     * Ignores the count argument and instead passes the current size of the IInteractService guest
     * list to updateCount, with 4 as the first argument.
     */
    @Override
    public void onGuestCountChanged(int count) {
        IInteractService interactService = ServiceLocator12.getService(IInteractService.class);

        int audio = interactService.getGuests().size();
        statsListener.updateCount(4, audio);
    }
}
