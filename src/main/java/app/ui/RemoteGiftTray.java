/*
 * Gift tray of the REMOTE type that swaps in its own aim callback. That callback publishes the
 * container height to the data channel and then delegates to the base tray's callback. The base
 * class asks getAimCallback for the callback, which here returns the wrapper, while the wrapper
 * reaches the original through accessSuperAimCallback, so both run on each event. The tray also
 * resets the animation manager when an ENTER follows an EXIT.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public class RemoteGiftTray extends GiftTrayView implements TrayPresenter {
    public final RemoteTrayAimCallback remoteAimCallback;

    // Gives RemoteTrayAimCallback access to the base class callback.
    public static final TrayAimListener accessSuperAimCallback(RemoteGiftTray tray) {
        return tray.superAimCallback();
    }

    private TrayAimListener superAimCallback() {
        return super.getAimCallback();
    }

    @Override
    public TrayAimListener getAimCallback() {
        return remoteAimCallback;
    }

    @Override
    public GiftTrayStyle resolveStyle(boolean z) {
        // Ignores the flag and always uses ONE_HOST_MEDIUM_V3.
        return GiftTrayStyle.ONE_HOST_MEDIUM_V3;
    }
    public RemoteGiftTray(Context context) {
        super(context);
        setTrayType(TrayType.REMOTE);
        // Assigned only after super(context) returns, so getAimCallback yields null if the base
        // constructor calls it.
        this.remoteAimCallback = new RemoteTrayAimCallback(this);
    }
    @Override
    public final void playAnimation(ResourcePair2 resourcePair2, View view) {
        // lastState is null before the first play, so the first ENTER never resets; EXIT then
        // ENTER resets, while ENTER then ENTER does not.
        if (resourcePair2.state == GiftAssetConfig.ENTER && this.lastState == GiftAssetConfig.EXIT) {
            getGiftTrayAnimationManager().reset();
        }
        super.playAnimation(resourcePair2, this);
        // Recorded after playing, so the next call compares against this state.
        this.lastState = resourcePair2.state;
    }
    public GiftAssetConfig lastState;

    @Override
    public int getTrayNum() {
        return getIndex();
    }
    public int getContainerHeight() {
        View containerView = getContainerView();
        if (containerView != null) {
            return containerView.getHeight();
        }
        // With no container view this returns 0, which is then published as the height on entry
        // start.
        return 0;
    }

    @Override
    public final void slideOut() {
        // Passes the negated screen width to positionView, so a width of 1080 becomes -1080.
        positionView(-ScreenUtils3.getScreenWidth(getContext()));
    }
}
