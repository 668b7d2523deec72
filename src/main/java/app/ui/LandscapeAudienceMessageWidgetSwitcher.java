/*
 * Maps a numeric widget kind to a live-interaction widget for the landscape audience screen,
 * builds it through the LinkWidgetFactory and loads it into the fragment's widget manager. Guest
 * (1) and guest reservation (8) widgets are built only while LinkStateHelper reports no guest
 * widget showing, and they go into the ori container. Co-host (6) goes into pyw, and kind 2 clears
 * the factory's link widget. On kinds 6 and 2, a message parked in the data channel under
 * PendingMessageKey is handed to the message manager and the key is cleared, so the message is
 * inserted at most once. Any other kind, or a blocked one, yields null.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * Keeps only the fragment and factory it was built with; every state it reads or changes lives on
 * the fragment.
 */
public final class LandscapeAudienceMessageWidgetSwitcher implements GuestWidgetProviderBase {
    public final LandscapeAudienceInteractionFragment fragment;
    public final LinkWidgetFactory factory;

    public LandscapeAudienceMessageWidgetSwitcher(LandscapeAudienceInteractionFragment landscapeAudienceInteractionFragment, LinkWidgetFactory linkWidgetFactory) {
        this.fragment = landscapeAudienceInteractionFragment;
        this.factory = linkWidgetFactory;
    }

    @Override
    public GuestWidgetResult createWidget(int i, boolean z, InteractionWidgetSource interactionWidgetSource) {
        // Read once up front, but it gates only kinds 1 and 8, so kinds 6 and 2 run whether or not
        // a guest widget is showing.
        boolean guestWidgetShowing = LinkStateHelper.isGuestWidgetShowing(this.fragment.dataChannel);

        AbsAudienceInteractionFragment absAudienceInteractionFragment;
        LandscapeAudienceInteractionFragment landscapeAudienceInteractionFragment;
        MultiGuestV3GuestReservationWidget createGuestReservationWidget;

        // With a guest widget already showing, kind 1 skips this block and falls through to the
        // final null return instead of building a second one.
        if (i == 1) {
            if (!guestWidgetShowing) {

                LinkWidgetFactory linkWidgetFactory = this.factory;
                FrameLayout layout = (FrameLayout) this.fragment.rootView.findViewById(R.id.kg7);
                LandscapeAudienceInteractionFragment landscapeAudienceInteractionFragment2 = this.fragment;
                // The fragment's dislikeAbility is passed as it stands, without the increment the
                // other landscape switcher applies first.
                MultiGuestV3GuestWidget createGuestWidget = linkWidgetFactory.createGuestWidget(
                        layout,
                        landscapeAudienceInteractionFragment2.enterRoomConfig,
                        landscapeAudienceInteractionFragment2.dislikeAbility
                );

                // The data channel is null-checked here, and the listener stored under
                // AudienceState is told a guest widget exists before the widget is loaded.
                DataChannel dataChannel = this.fragment.dataChannel;
                if (dataChannel != null) {
                    MultiGuestEventListener4 listener = (MultiGuestEventListener4) dataChannel.get(AudienceState.class);
                    if (listener != null) {
                        listener.onGuestWidgetCreated();
                    }
                }
                this.fragment.widgetManager.load(R.id.ori, createGuestWidget, false);
                return createGuestWidget;
            }
        } else if (i == 6) {
            this.fragment.rootView.findViewById(R.id.kg7);
            MultiCoHostWidget coHostWidget = this.factory.createCoHostWidget(z, interactionWidgetSource);
            this.fragment.widgetManager.load(R.id.pyw, coHostWidget, false);

            landscapeAudienceInteractionFragment = this.fragment;
            // Unlike kind 1, this branch dereferences dataChannel without a null check, so it
            // needs a non-null channel.
            IMessage pendingMessage = (IMessage) landscapeAudienceInteractionFragment.dataChannel.get(PendingMessageKey.class);
            if (pendingMessage != null) {
                absAudienceInteractionFragment = landscapeAudienceInteractionFragment;
                absAudienceInteractionFragment.messageManager.insertMessage(pendingMessage);
            }

            // Clearing the key after the insert means a later kind 6 or 2 call finds null and
            // inserts nothing; the clear runs even when no message was pending.
            landscapeAudienceInteractionFragment.dataChannel.put(PendingMessageKey.class, null);
            return coHostWidget;
        } else if (i == 2) {
            this.fragment.rootView.findViewById(R.id.kg7);
            // Kind 2 builds nothing: it clears the factory's link widget, loads null into the pyw
            // container, flushes the pending message as kind 6 does, and returns null.
            this.factory.clearLinkWidget();
            this.fragment.widgetManager.load(R.id.pyw, (Widget) null, false);

            landscapeAudienceInteractionFragment = this.fragment;

            IMessage pendingMessage = (IMessage) landscapeAudienceInteractionFragment.dataChannel.get(PendingMessageKey.class);
            if (pendingMessage != null) {
                absAudienceInteractionFragment = landscapeAudienceInteractionFragment;
                absAudienceInteractionFragment.messageManager.insertMessage(pendingMessage);
            }

            landscapeAudienceInteractionFragment.dataChannel.put(PendingMessageKey.class, (Object) null);
            return null;
        } else if (i == 8 && !guestWidgetShowing) {
            createGuestReservationWidget = this.factory.createGuestReservationWidget((FrameLayout) this.fragment.rootView.findViewById(R.id.kg7));
            this.fragment.widgetManager.load(R.id.ori, createGuestReservationWidget, false);
            return createGuestReservationWidget;
        }
        return null;
    }

    @Override
    public void clearWidget() {
        // Loads and unloads nothing; the call's only effect is a NullPointerException when
        // fragment is null.
        this.fragment.getClass();
    }

    @Override
    public void unloadWidget(LiveWidget liveWidget) {
        // Removal of the given widget is left entirely to the fragment's widget manager.
        this.fragment.widgetManager.unload(liveWidget);
    }
}
