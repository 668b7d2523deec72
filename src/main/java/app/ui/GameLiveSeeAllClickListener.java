/*
 * Click handler for a live card's see-all control. It logs the tap, reports it under the live
 * module, then switches the host's content view to the given tab class.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveSeeAllClickListener implements View.OnClickListener {
    public final GameLiveCard card;
    public final String tabClass;

    public GameLiveSeeAllClickListener(GameLiveCard gameLiveCard, String str) {
        this.card = gameLiveCard;
        this.tabClass = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Logger.info("GameLiveCard", "Goto See all");
        GameCtaReporter.reportSeeAllClick(this.card.host, "live");
        String str = this.tabClass;
        // With no tab class, the click is still logged and reported, but no tab is selected.
        if (str != null) {
            this.card.host.getContentView().selectTabByClass(str, true);
        }
    }
}
