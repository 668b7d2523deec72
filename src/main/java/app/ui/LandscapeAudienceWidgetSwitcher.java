/*
 * Landscape switcher that turns a numeric widget kind into a widget from the LinkWidgetFactory and
 * loads it into the fragment's widget manager, without checking whether a guest widget is already
 * showing. Kind 1 builds a guest widget, 7 an anchor reservation widget and 8 a guest reservation
 * widget, all loaded into the ori container. Kind 6 builds a co-host widget for pyw, and kind 2
 * clears the link widget. Kinds 1 and 6 also notify the listener stored in the data channel under
 * AudienceState. Any other kind returns null.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.anchor.MultiGuestV3AnchorReservationWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandscapeAudienceWidgetSwitcher implements GuestWidgetProviderBase {
    public final LandscapeAudienceInteractionFragment fragment;
    public final LinkWidgetFactory factory;

    public LandscapeAudienceWidgetSwitcher(LandscapeAudienceInteractionFragment landscapeAudienceInteractionFragment, LinkWidgetFactory linkWidgetFactory) {
        this.fragment = landscapeAudienceInteractionFragment;
        this.factory = linkWidgetFactory;
    }

    @Override
    public GuestWidgetResult createWidget(int i, boolean z, InteractionWidgetSource interactionWidgetSource) {
        MultiCoHostWidget coHostWidget;

        if (i == 1) {

            LinkWidgetFactory linkWidgetFactory = this.factory;
            LandscapeAudienceInteractionFragment landscapeAudienceInteractionFragment = this.fragment;
            // The counter is bumped before the factory call so each guest widget gets a new value;
            // a fragment holding 2 moves to 3, and 3 is passed.
            landscapeAudienceInteractionFragment.dislikeAbility++;
            MultiGuestV3GuestWidget createGuestWidget = linkWidgetFactory.createGuestWidget(
                    (FrameLayout) landscapeAudienceInteractionFragment.rootView.findViewById(R.id.kg7),
                    landscapeAudienceInteractionFragment.enterRoomConfig,
                    landscapeAudienceInteractionFragment.dislikeAbility
            );

            // The listener is told only once the widget exists, but before it is loaded.
            DataChannel dataChannel = this.fragment.dataChannel;
            if (dataChannel != null) {
                MultiGuestEventListener4 listener = (MultiGuestEventListener4) dataChannel.get(AudienceState.class);
                if (listener != null) {
                    listener.onGuestWidgetCreated();
                }
            }
            this.fragment.widgetManager.load(R.id.ori, createGuestWidget, false);
            return createGuestWidget;
        } else if (i == 6) {
            this.fragment.rootView.findViewById(R.id.kg7);
            coHostWidget = this.factory.createCoHostWidget(z, interactionWidgetSource);
            // For a co-host widget, the same listener gets onSeatChanged instead of
            // onGuestWidgetCreated.
            DataChannel dataChannel = this.fragment.dataChannel;
            if (dataChannel != null) {
                MultiGuestEventListener4 listener = (MultiGuestEventListener4) dataChannel.get(AudienceState.class);
                if (listener != null) {
                    listener.onSeatChanged();
                }
            }

            Logger26.log("AbsInteractionFragment", "factory.updateMatchAudienceWidget(mMatchAudienceWidget, mLinkWidget); mLinkWidget = " + coHostWidget);
            // Null is passed as the match audience widget here, whereas the portrait switcher
            // passes the fragment's own matchAudienceWidget.
            this.factory.updateMatchAudienceWidget((Widget) null, coHostWidget);
            this.fragment.widgetManager.load(R.id.pyw, coHostWidget, false);
            return coHostWidget;
        } else if (i == 2) {
            this.fragment.rootView.findViewById(R.id.kg7);
            // Kind 2 clears the factory's link widget, loads null into the pyw container and
            // returns null, touching neither the listener nor any pending message.
            this.factory.clearLinkWidget();
            this.fragment.widgetManager.load(R.id.pyw, (Widget) null, false);
            return null;
        } else if (i == 7) {
            MultiGuestV3AnchorReservationWidget anchorReservationWidget = this.factory.createAnchorReservationWidget((FrameLayout) this.fragment.rootView.findViewById(R.id.kg7));
            this.fragment.widgetManager.load(R.id.ori, anchorReservationWidget, false);
            return anchorReservationWidget;
        } else if (i != 8) {
            return null;
        } else {
            MultiGuestV3GuestReservationWidget guestReservationWidget = this.factory.createGuestReservationWidget((FrameLayout) this.fragment.rootView.findViewById(R.id.kg7));
            this.fragment.widgetManager.load(R.id.ori, guestReservationWidget, false);
            return guestReservationWidget;
        }
    }

    @Override
    public void clearWidget() {
        // As in the message switcher, this removes nothing and only throws if fragment is null.
        this.fragment.getClass();
    }

    @Override
    public void unloadWidget(LiveWidget liveWidget) {
        // Removal is delegated unchanged to the fragment's widget manager.
        this.fragment.widgetManager.unload(liveWidget);
    }
}
