/*
 * On dismiss, marks the unlock popup hidden with the current wall-clock time in milliseconds. It
 * then asks the presenter to show a bubble guide for the stored kind, with the index and params.
 * It is the hiding counterpart of GiftGuideBubbleShowListener, which marks the popup shown.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class GuideLaunchCallback implements DismissListener10 {
    public final GiftGuideWidget2 presenter;
    public final GiftEventKind kind;
    public final Map<String, String> params;

    public GuideLaunchCallback(GiftGuideWidget2 presenter, GiftEventKind kind, Map<String, String> params) {
        this.presenter = presenter;
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final void onDismiss(int index) {
        DataChannel channel = presenter.dataChannel;
        if (channel != null) {
            channel.update(UnlockGiftPopupChannel.class, new UnlockGiftPopupVisibility(false, System.currentTimeMillis(), 4));
        }
        GuideBubbleInfo info = new GuideBubbleInfo(kind, GiftDisplayMode.BUBBLE, 0L, null, 24);
        presenter.showGuide(info, index, params);
    }
}
