/*
 * Opens the call-to-action link of the full-page game detail header through the host's schema
 * handler. Header info comes from the page listener when it has one, and otherwise from the
 * fragment's own headerInfo.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageFullFragment;
import com.bytedance.android.livesdk.game.model.GameDetailHeaderCTA;
import com.bytedance.android.livesdk.game.model.GameDetailHeaderInfo;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class GameFullPageCtaClickListener implements ActionCallback30 {
    public final GameMixedDetailPageFullFragment fragment;

    public GameFullPageCtaClickListener(GameMixedDetailPageFullFragment gameMixedDetailPageFullFragment) {
        this.fragment = gameMixedDetailPageFullFragment;
    }

    @Override
    public final void run() {
        String str;
        GameDetailHeaderCTA gameDetailHeaderCTA;
        GameDetailHeaderInfo gameDetailHeaderInfo;
        GameDetailPageListener pageListener = this.fragment.pageListener;
        // Falls back to the fragment's header when either the listener or its headerInfo is null.
        if (pageListener == null || (gameDetailHeaderInfo = pageListener.headerInfo) == null) {
            gameDetailHeaderInfo = this.fragment.headerInfo;
        }
        // A missing header, CTA or jump link ends the action silently; an empty link string is
        // still passed on.
        if (gameDetailHeaderInfo == null || (gameDetailHeaderCTA = gameDetailHeaderInfo.gameDetailHeaderCta) == null || (str = gameDetailHeaderCTA.jumpLink) == null) {
            return;
        }
        IHostAction iHostAction = ServiceLocator26.getService(IHostAction.class);
        if (iHostAction != null) {
            // A fresh, empty Bundle supplies no extra arguments; if the host action service can't
            // be found, nothing happens.
            iHostAction.handleSchema(this.fragment.getContext(), str, new Bundle());
        }
    }
}
