/*
 * Remote-room tray view that swaps in its own animation callback, stops a running exit before a
 * new entry starts, and always reports the medium one-host v3 style.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public class GiftTrayView3 extends GiftTrayView2 implements TrayPresenter {
    public GiftAssetConfig lastState;
    public final TrayAimCallback animCallback2;

    public GiftTrayView3(Context context) {
        super(context);
        setTrayType(GiftRoomSource.REMOTE);
        this.animCallback2 = new TrayAimCallback(this);
    }

    // Gives outside code access to the inherited animation callback
    public static final TrayAimListener accessSuperAnimCallback(GiftTrayView3 view) {
        return view.super$getAnimCallback();
    }

    @Override
    public TrayAimListener getAnimCallback() {
        return this.animCallback2;
    }

    @Override
    public final void slideOut() {
        // Passes the negated screen height, e.g. -2340 for a screen 2340 pixels tall.
        resetTrayPosition(-ScreenUtils3.getScreenHeight(getContext()));
    }

    public int getContainerHeight() {
        View containerView = getContainerView();
        return containerView != null ? containerView.getHeight() : 0;
    }

    @Override
    public int getTrayNum() {
        return getIndex();
    }

    @Override
    public final void release() {
        GiftTrayAnimationManager manager = getGiftTrayAnimationManager();
        if (manager != null) {
            manager.reset();
        }
        // The data channel is cleared only after the animation manager has been reset.
        setDataChannel(null);
    }

    @Override
    public final void playAnimation(ResourcePair2 pair, View view) {
        GiftAssetConfig pairState = pair.state;

        // An ENTER that follows an EXIT first stops the exit animator, which notifies the
        // listener's onExit, so the two do not overlap.
        if (pairState == GiftAssetConfig.ENTER && this.lastState == GiftAssetConfig.EXIT) {
            getGiftTrayAnimationManager().stopAnimation();
        }
        // The tray itself is always the animation target, whatever view is passed in; lastState is
        // updated only after playback is requested.
        super.playAnimation(pair, (View) this);
        this.lastState = pair.state;
    }

    @Override
    public GiftTrayStyle styleFor(boolean z) {
        return GiftTrayStyle.ONE_HOST_MEDIUM_V3;
    }

    private TrayAimListener super$getAnimCallback() {
        return super.getAnimCallback();
    }
}
