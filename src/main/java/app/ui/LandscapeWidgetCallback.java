/*
 * Places the game-link widget in the landscape fragment's ibv view and loads it into that slot
 * through the fragment's widget manager. Unloading goes through the same manager. Which path is
 * taken depends on whether the GameLinkMicLandscapeWidget setting is at its default.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.livesdk.livesetting.game.GameLinkMicLandscapeWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandscapeWidgetCallback implements GameLinkCallback {
    public final LandscapeAudienceInteractionFragment fragment;

    public LandscapeWidgetCallback(LandscapeAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // GameLinkCallback
    public void loadGameLinkWidget(GameLinkV2Widget gameLinkV2Widget) {
        // In the default case the view is type-checked first; if ibv is missing or is not a
        // ViewGroup, nothing is loaded.
        if (GameLinkMicLandscapeWidget.INSTANCE.isDefault()) {
            View decorView = fragment.rootView.findViewById(R.id.ibv);
            if (decorView instanceof ViewGroup) {
                gameLinkV2Widget.setContainer((ViewGroup) decorView);
                fragment.widgetManager.load(R.id.ibv, gameLinkV2Widget, false);
                return;
            }
            return;
        }

        // With a non-default setting the cast has no check, so a view that is not a ViewGroup
        // throws ClassCastException here.
        gameLinkV2Widget.setContainer((ViewGroup) fragment.rootView.findViewById(R.id.ibv));
        fragment.widgetManager.load(R.id.ibv, gameLinkV2Widget, false);
    }

    @Override // GameLinkCallback
    public void unloadWidget(LiveWidget liveWidget) {
        fragment.widgetManager.unload(liveWidget);
    }
}
