/*
 * Adapts the ActionCallback events of an ad card to a CommerceVideoDelegateKt. State changes
 * update the delegate's ad state, detaching removes an ad from AdDisplayManager, and each event
 * starts an ad jump for the stored aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdActionListener implements ActionCallback {
    
    public final CommerceVideoDelegateKt delegate;
    public final Aweme aweme;

    public AdActionListener(CommerceVideoDelegateKt videoDelegate, Aweme adData) {
        this.delegate = videoDelegate;
        this.aweme = adData;
    }

    @Override
    public void onStateChanged(boolean isAd, boolean isPlaying) {
        delegate.updateAdState(isAd, isPlaying, false);
    }

    @Override
    public void onDetached() {
        // Removes the delegate's aweme, not the aweme stored in this listener.
        AdDisplayManager.getInstance().removeAd(delegate.aweme);
    }

    @Override
    public void onEvent(int eventType) {
        AdJumpHelper.handleAdJump(
                delegate.context, aweme, eventType, delegate.createJumpCallback());
    }
}
