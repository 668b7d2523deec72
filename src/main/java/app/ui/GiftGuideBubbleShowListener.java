/*
 * When a gift-unlock bubble appears, this marks the unlock popup as shown on the presenter's data
 * channel. It then records a bubble guide event with the presenter's last guide time. Finally it
 * logs a show event whose reason depends on the unlock message type. Team-challenge and other
 * unlocks go through EventTracker2 with a fixed show_reason, while community-gift unlocks go
 * through GiftGuideTracker with the captured params.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Pair;

public final class GiftGuideBubbleShowListener implements PopupShowListener2 {
    public final GiftGuideWidget2 presenter;
    public final GiftEventKind kind;
    public final GiftUnlockBubbleParams unlockParams;
    public final Map<String, String> params;

    public GiftGuideBubbleShowListener(GiftGuideWidget2 presenter, GiftEventKind kind, GiftUnlockBubbleParams unlockParams, Map<String, String> params) {
        this.presenter = presenter;
        this.kind = kind;
        this.unlockParams = unlockParams;
        this.params = params;
    }

    @Override
    public final void onShow() {
        DataChannel channel = presenter.dataChannel;
        if (channel != null) {
            // Skipped when the presenter has no data channel; the guide event and the tracking
            // below still run.
            channel.update(UnlockGiftPopupChannel.class, new UnlockGiftPopupVisibility(true, 0L, 4));
        }
        GiftEventKind kind = this.kind;
        GiftDisplayMode mode = GiftDisplayMode.BUBBLE;
        GiftGuideWidget2 widget = presenter;
        long lastTime = widget.lastGuideTime;
        widget.onGuideEvent(new GuideBubbleInfo(kind, mode, lastTime, null, 24));

        GuideType4 type = unlockParams.messageType;
        // Any type other than the two listed cases, GIFT_UNLOCK included, is logged as
        // event_unlock.
        switch (type) {
            case GIFT_TEAM_CHALLENGE_UNLOCK:
                EventTracker2.track("gift_guide_bubble_show", new Pair<>("show_reason", "team_challenge_exclusive_gift_unlock"));
                return;
            case GIFT_COMMUNITY_GIFT_UNLOCK:
                GiftGuideTracker.trackGuideShow(presenter.lastGuideTime, FansClubGiftType.COMMUNITY_GIFT_UNLOCK, params, 4);
                return;
            default:
                EventTracker2.track("gift_guide_bubble_show", new Pair<>("show_reason", "event_unlock"));
        }
    }
}
