/*
 * Portrait counterpart of the audience widget switchers: it maps a numeric kind to a widget built
 * by the LinkWidgetFactory and loads it into the fragment's widget manager. Kind 1 builds a guest
 * widget, and kinds 7 and 8 build anchor and guest reservation widgets, all for the ori container.
 * Kind 9 builds a text header for wy6, and kind 6 builds a co-host widget for pyw, handing it to
 * the factory together with the fragment's match audience widget. Kind 2 clears the link widget
 * and returns null, as does every unknown kind. clearWidget unloads the fragment's match audience
 * widget and nulls that field.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.ui.TextHeaderDisplayWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.anchor.MultiGuestV3AnchorReservationWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class PortraitAudienceWidgetSwitcher implements GuestWidgetProviderBase {

    public final LinkWidgetFactory factory;
    public final PortraitAudienceInteractionFragment fragment;

    public PortraitAudienceWidgetSwitcher(PortraitAudienceInteractionFragment portraitAudienceInteractionFragment, LinkWidgetFactory linkWidgetFactory) {
        this.fragment = portraitAudienceInteractionFragment;
        this.factory = linkWidgetFactory;
    }

    @Override
    public final void unloadWidget(LiveWidget liveWidget) {
        // Removal is delegated unchanged to the fragment's widget manager.
        this.fragment.widgetManager.unload(liveWidget);
    }

    @Override
    public final GuestWidgetResult createWidget(int i, boolean z, InteractionWidgetSource interactionWidgetSource) {

        // Kind 6 is handled in the else branch ahead of the switch; every other kind goes through
        // the switch and its default chain.
        if (i != 6) {

            PortraitAudienceInteractionFragment portraitAudienceInteractionFragment;
            switch (i) {

                // Guest
                case 1:
                    portraitAudienceInteractionFragment = this.fragment;
                    // Bumped before use so each new guest widget receives a larger version; a
                    // fragment at 3 moves to 4, and 4 is passed.
                    portraitAudienceInteractionFragment.pendingLayoutVersion++;
                    MultiGuestV3GuestWidget createGuestWidget = this.factory.createGuestWidget((FrameLayout) this.fragment.rootView.findViewById(R.id.kg7), this.fragment.enterRoomConfig, this.fragment.pendingLayoutVersion);

                    // The channel is null-checked, and the AudienceState listener learns of the
                    // guest widget before it is loaded.
                    DataChannel dataChannel = this.fragment.dataChannel;
                    if (dataChannel != null) {
                        MultiGuestEventListener4 listener = (MultiGuestEventListener4) dataChannel.get(AudienceState.class);
                        if (listener != null) {
                            listener.onGuestWidgetCreated();
                        }
                    }
                    this.fragment.widgetManager.load(R.id.ori, createGuestWidget, false);
                    return createGuestWidget;

                // Cancel Guest
                case 2:
                    this.fragment.rootView.findViewById(R.id.kg7);
                    this.factory.clearLinkWidget();
                    this.fragment.widgetManager.load(R.id.pyw, (Widget) null, false);
                    // The break leads to the shared null return after the if, so kind 2 returns no
                    // widget.
                    break;
                default:
                    // Reservation and text header widgets
                    if (i == 8) {
                        MultiGuestV3GuestReservationWidget createGuestReservationWidget = this.factory.createGuestReservationWidget((FrameLayout) this.fragment.rootView.findViewById(R.id.kg7));
                        this.fragment.widgetManager.load(R.id.ori, createGuestReservationWidget, false);
                        return createGuestReservationWidget;
                    } else if (i == 7) {
                        MultiGuestV3AnchorReservationWidget createAnchorReservationWidget = this.factory.createAnchorReservationWidget((FrameLayout) this.fragment.rootView.findViewById(R.id.kg7));
                        this.fragment.widgetManager.load(R.id.ori, createAnchorReservationWidget, false);
                        return createAnchorReservationWidget;
                    } else if (i != 9) {
                        // Reached for any kind other than 1, 2, 6, 7, 8 and 9.
                        return null;
                    } else {
                        TextHeaderDisplayWidget createTextHeaderWidget = this.factory.createTextHeaderWidget();
                        // The text header is the only widget here loaded into wy6 rather than ori
                        // or pyw.
                        this.fragment.widgetManager.load(R.id.wy6, createTextHeaderWidget, false);
                        return createTextHeaderWidget;
                    }
            }

            // CoHost
        } else {
            this.fragment.rootView.findViewById(R.id.kg7);
            MultiCoHostWidget coHostWidget = this.factory.createCoHostWidget(z, interactionWidgetSource);
            DataChannel dataChannel = this.fragment.dataChannel;
            if (dataChannel != null) {
                MultiGuestEventListener4 listener = (MultiGuestEventListener4) dataChannel.get(AudienceState.class);
                if (listener != null) {
                    // A seat change, not guest creation, is signalled when a co-host widget is
                    // made.
                    listener.onSeatChanged();
                }
            }

            Logger26.log("AbsInteractionFragment", "factory.updateMatchAudienceWidget(mMatchAudienceWidget, mLinkWidget); mLinkWidget = " + coHostWidget);
            // Passes the fragment's current match audience widget, which is null after clearWidget
            // has run, along with the new co-host widget.
            this.factory.updateMatchAudienceWidget(this.fragment.matchAudienceWidget, coHostWidget);
            this.fragment.widgetManager.load(R.id.pyw, coHostWidget, false);
            return coHostWidget;
        }
        return null;
    }

    @Override
    public final void clearWidget() {
        // Nulling the field after the unload makes a second call do nothing, and a later kind 6
        // then passes null to the factory.
        Widget widget = this.fragment.matchAudienceWidget;
        if (widget != null) {
            this.fragment.widgetManager.unload(widget);
            this.fragment.matchAudienceWidget = null;
        }
    }
}
