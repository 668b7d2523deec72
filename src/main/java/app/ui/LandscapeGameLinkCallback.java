/*
 * Attaches and detaches game link widgets for the landscape interaction fragment, using the
 * fragment's widget manager for both operations.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Gamelink widget callback for landscape interaction fragment
 */
public final class LandscapeGameLinkCallback implements GameLinkCallback {
    public final LandscapeAudienceInteractionFragment fragment;

    public LandscapeGameLinkCallback(LandscapeAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWidgetUnload(LiveWidget w) {
        fragment.widgetManager.unload(w);
    }

    @Override
    public final void onWidgetLoad(GameLinkV2Widget w) {
        // The container is looked up in the fragment's root view, so rootView must already exist;
        // if the id is not found, findViewById yields a null container.
        w.setContainer((ViewGroup) fragment.rootView.findViewById(R.id.kg7));
        // The widget is loaded into a separate slot id, with false passed through to the manager.
        fragment.widgetManager.load(R.id.ori, w, false );
    }
}
