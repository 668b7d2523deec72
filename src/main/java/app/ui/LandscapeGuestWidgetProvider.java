/*
 * Supplies link widgets for the landscape audience fragment. Only mode 1 yields a widget: a
 * multi-guest widget built in the ibv view and loaded into the ori slot of the fragment's widget
 * manager. Unloading a widget goes through the same manager, while unloading a match widget does
 * nothing.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandscapeGuestWidgetProvider implements GuestWidgetProviderBase {
    public final LandscapeAudienceInteractionFragment fragment;
    public final LinkWidgetFactory factory;

    public LandscapeGuestWidgetProvider(LandscapeAudienceInteractionFragment fragment, LinkWidgetFactory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    @Override // GuestWidgetProviderBase
    public GuestWidgetResult loadLinkWidget(int mode, boolean isDynamicFusion, InteractionWidgetSource source) {
        // Any mode other than 1, such as the 6 or 8 that the portrait provider handles, returns
        // null with nothing loaded.
        if (mode != 1) return null;

        // Layout version 0 is passed here, where the portrait provider passes the fragment's
        // pendingLayoutVersion.
        MultiGuestV3GuestWidget guestWidget = factory.createGuestWidget((FrameLayout) fragment.rootView.findViewById(R.id.ibv), fragment.linkLayoutConfig, 0);
        fragment.widgetManager.load(R.id.ori, guestWidget, false);
        return guestWidget;
    }

    @Override // GuestWidgetProviderBase
    public void unloadMatchWidget() {
    }

    @Override // GuestWidgetProviderBase
    public void unloadWidget(LiveWidget liveWidget) {
        fragment.widgetManager.unload(liveWidget);
    }
}
