/*
 * Declares the builders for the link-control, co-host, multi-guest, reservation, text-header,
 * voice-chat and match widgets, plus two calls that update or clear link-widget state. In the
 * shown switchers, most create methods receive the FrameLayout found under R.id.kg7, while the
 * co-host method receives a flag and a source. The switcher then loads the returned widget into
 * its own widget manager; the factory is never handed that manager.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.linkroom.widget.LandscapeLinkControlWidget;
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestAnchorAvatarBgWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestV3AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.widget.previewlive.layoutwidiget.MultiGuestPreviewLiveLayoutWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.ui.TextHeaderDisplayWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.anchor.MultiGuestV3AnchorReservationWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchAudienceWidgetV2;
import com.bytedance.android.live.liveinteract.voicechat.main.VoiceChatControlWidget;
import com.bytedance.android.live.liveinteract.voicechat.main.anchor.VoiceChatAnchorWidget;
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface LinkWidgetFactory {
    MatchAudienceWidgetV2 createMatchAudienceWidget(MatchConfig matchConfig, SeiFrameInfo seiFrameInfo);

    /**
     * The switchers pass their own boolean and InteractionWidgetSource through unchanged for kind
     * 6.
     */
    MultiCoHostWidget createCoHostWidget(boolean z, InteractionWidgetSource interactionWidgetSource);

    TextHeaderDisplayWidget createTextHeaderWidget();

    LandscapeLinkControlWidget createLandscapeControlWidget(DataChannel dataChannel);

    /**
     * The parameter type is the interface that all three audience switchers implement.
     */
    LinkControlWidget createLinkControlWidget(GuestWidgetProviderBase guestWidgetProviderBase);

    VoiceChatControlWidget createVoiceChatControlWidget(VoiceChatConfig voiceChatConfig);

    MultiGuestAnchorAvatarBgWidget createAnchorAvatarBgWidget();

    MultiGuestV3AnchorWidget createAnchorWidget(FrameLayout frameLayout);

    MultiGuestPreviewLiveLayoutWidget createPreviewLiveLayoutWidget(ViewGroup viewGroup, DataChannel dataChannel);

    MultiGuestV3AnchorReservationWidget createAnchorReservationWidget(FrameLayout frameLayout);

    MultiGuestV3GuestReservationWidget createGuestReservationWidget(FrameLayout frameLayout);

    /**
     * The int is a fragment counter: dislikeAbility in landscape and pendingLayoutVersion in
     * portrait. The landscape widget switcher and the portrait switcher increment it just before
     * the call.
     */
    MultiGuestV3GuestWidget createGuestWidget(FrameLayout frameLayout, EnterRoomConfig enterRoomConfig, int i);

    VoiceChatAnchorWidget createVoiceChatAnchorWidget();

    VoiceChatWatchWidget createVoiceChatWatchWidget();

    /**
     * Called right after a co-host widget is built; the first argument is null from the landscape
     * switcher, and from the portrait one it is the fragment's matchAudienceWidget, which may
     * itself be null.
     */
    void updateMatchAudienceWidget(Widget widget, GuestWidgetResult result);

    void addWidgetListener(LiveClientProvider liveClientProvider);

    /**
     * Kind 2 in each switcher calls this before loading null into the pyw container.
     */
    void clearLinkWidget();
}
