/*
 * Toolbar presenter for a live effect sticker button tied to a VideoWidget. onBind finds the
 * sticker view and sets the toolbar alpha to the widget's thresholdMin when the last invite source
 * is not restricted and the service is available. It also subscribes to
 * TurnOnVisualRelatedFunctionEvent and binds the LIVE_BROADCAST_EFFECT red dot to that view.
 * isHidden and onClick re-read the invite source on each call and repeat the same check. onClick
 * reports a log, then clears the red dot if the view is visible and opens the sticker panel.
 */
package app.ui;

import Y.AObjectS303S0200000_3;
import Y.AObjectS332S0100000_3;

import android.view.View;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.broadcast.video.VideoWidget;
import com.bytedance.android.livesdk.dataChannel.TurnOnVisualRelatedFunctionEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveEffectStickerPresenter extends StickerPresenterBase {
    public final VideoWidget widget;
    /**
     * Assigned in onBind, so it is null before binding and stays null if the toolbar has no view
     * with that id.
     */
    public View stickerView;

    public LiveEffectStickerPresenter(VideoWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void onBind(ToolbarView toolbarView, DataChannel dataChannel) {
        // The base bind runs before this class looks up views or subscribes to anything.
        super.onBind(toolbarView, dataChannel);

        this.stickerView = toolbarView.findViewById(R.id.xhj);
        String inviteSource = LinkInRoomDataHolder.getInstance().lastInviteSource;
        if (!ServiceLocator22.getService().isRestricted(inviteSource) && ServiceLocator22.getService().isAvailable()) {
            toolbarView.setAlpha(this.widget.thresholdMin);
        }

        // The event observation uses the widget as its owner; the handler receives this presenter
        // and the toolbar view.
        dataChannel.observeEvent(this.widget, TurnOnVisualRelatedFunctionEvent.class, new AObjectS303S0200000_3(this, toolbarView, 0));

        RedDotType redDotType = RedDotType.LIVE_BROADCAST_EFFECT;
        VideoWidget widget = this.widget;
        // The red dot is bound to the sticker view found above, with the widget passed as owner.
        RedDotExtensionKt.bindRedDot(this.stickerView, widget, null, redDotType, new AObjectS332S0100000_3(this, 6));
    }

    @Override
    public final boolean isHidden() {
        String inviteSource = LinkInRoomDataHolder.getInstance().lastInviteSource;
        // Hidden exactly when the check in onBind is false (and onClick returns early): restricted
        // for the last invite source, or service unavailable.
        return ServiceLocator22.getService().isRestricted(inviteSource) || !ServiceLocator22.getService().isAvailable();
    }

    @Override
    public final void onClick(View v) {
        // The sticker log is reported on every click, before the restriction check, so blocked
        // clicks are reported too.
        ServiceLocator26.getService(IEffectService.class).getLiveStickerLogManager().report();

        String inviteSource = LinkInRoomDataHolder.getInstance().lastInviteSource;
        // When the source is restricted or the service is unavailable, the click ends here and no
        // panel opens.
        if (ServiceLocator22.getService().isRestricted(inviteSource) || !ServiceLocator22.getService().isAvailable()) {
            return;
        }

        // The red dot is cleared only while the sticker view is visible; the panel opens either
        // way.
        if (LiveUtilsKt.isVisible(this.stickerView)) {
            RedDotExtensionKt.clearRedDot(RedDotType.LIVE_BROADCAST_EFFECT);
        }

        this.widget.openStickerPanel(false, false, true, false, false, null);
    }
}
