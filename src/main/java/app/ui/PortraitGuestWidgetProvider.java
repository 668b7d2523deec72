/*
 * Chooses and loads the portrait audience fragment's link widget by numeric type. Type 1 loads a
 * multi-guest widget, 2 empties the co-host slot, 6 loads a co-host widget and 8 loads a
 * reservation widget. Types 1 and 8 are skipped when LinkStateHelper reports the channel as
 * protected. Types 2 and 6 also insert the message kept under PendingMessageKey and then clear it.
 * Widgets go into the ori or pyw slots of the fragment's widget manager; only types 1, 6 and 8 can
 * return a widget, and every other type returns null.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class PortraitGuestWidgetProvider implements GuestWidgetProviderBase {

    private static final int INTERACT_MODE = 1;

    private static final int INTERACT_MODE_APPLIED = 2;

    private static final int RESERVATION_ENTRY = 8;

    public final LinkWidgetFactory factory;

    public final PortraitAudienceInteractionFragment fragment;

    public PortraitGuestWidgetProvider(PortraitAudienceInteractionFragment fragment, LinkWidgetFactory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    @Override // GuestWidgetProviderBase
    public GuestWidgetResult loadLinkWidget(int type, boolean isLayerFusionMatchLink, InteractionWidgetSource link) {
        GuestWidgetResult result = null;
        // Computed once for every branch, but only types 1 and 8 check it.
        boolean isProtected = LinkStateHelper.isProtected(fragment.dataChannel);
        if (type == INTERACT_MODE) {
            if (!isProtected) {
                MultiGuestV3GuestWidget guestWidget = factory.createGuestWidget(
                        (FrameLayout) fragment.rootView.findViewById(R.id.kg7), fragment.linkLayoutConfig, fragment.pendingLayoutVersion);
                DataChannel dataChannel = fragment.dataChannel;
                if (dataChannel != null) {
                    // The AudienceState entry is started before the widget loads; this is skipped
                    // when the channel or the entry is null.
                    MultiGuestEventListener4 eventListener = dataChannel.get(AudienceState.class);
                    if (eventListener != null) eventListener.onStart();
                }
                fragment.widgetManager.load(R.id.ori, guestWidget, false);
                result = guestWidget;
            }
        } else if (type == INTERACT_MODE_APPLIED) {
            fragment.rootView.findViewById(R.id.kg7);
            // Co-host state is cleared in the factory, and null is loaded into pyw to empty that
            // slot; the result stays null.
            factory.clearCoHostWidget();
            fragment.widgetManager.load(R.id.pyw, (Widget) null, false);
            // insert the message kept in the data channel, then clear it
            IMessage pendingMessage = fragment.dataChannel.get(PendingMessageKey.class);
            if (pendingMessage != null) fragment.messageManager.insertMessage(pendingMessage);
            // Cleared even when nothing was pending, so a later type 2 or 6 call cannot insert the
            // same message again.
            fragment.dataChannel.set(PendingMessageKey.class, null);

        } else if (type == 6) {
            fragment.rootView.findViewById(R.id.kg7);
            // The fusion flag and source are used only by this branch.
            MultiCoHostWidget coHostWidget = factory.createCoHostWidget(isLayerFusionMatchLink, link);
            fragment.widgetManager.load(R.id.pyw, coHostWidget, false);
            // insert the message kept in the data channel, then clear it
            IMessage pendingMessage = fragment.dataChannel.get(PendingMessageKey.class);
            if (pendingMessage != null) fragment.messageManager.insertMessage(pendingMessage);
            fragment.dataChannel.set(PendingMessageKey.class, null);
            result = coHostWidget;

        } else if (type == RESERVATION_ENTRY && !isProtected) {
            MultiGuestV3GuestReservationWidget reservationWidget = factory.createGuestReservationWidget(
                    (FrameLayout) fragment.rootView.findViewById(R.id.kg7));
            fragment.widgetManager.load(R.id.ori, (Widget) reservationWidget, false);
            result = reservationWidget;
        }
        return result;
    }

    @Override // GuestWidgetProviderBase
    public void unloadMatchWidget() {
        // Nothing happens when no match widget is held, and the fragment's field is not cleared
        // after the unload.
        if (fragment.matchAudienceWidget != null) {
            fragment.widgetManager.unload(fragment.matchAudienceWidget);
            return;
        }
    }

    @Override // GuestWidgetProviderBase
    public void unloadWidget(LiveWidget liveWidget) {
        fragment.widgetManager.unload(liveWidget);
    }
}
