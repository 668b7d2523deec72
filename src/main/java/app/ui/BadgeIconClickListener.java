/*
 * Click handler bound to one badge icon that forwards a tap to the adapter's listener, together
 * with the adapter's context and its currently selected tab.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.emoji.BadgeIcon;
import com.bytedance.android.live.base.model.emoji.BadgeIconTab;

public final class BadgeIconClickListener implements View.OnClickListener {
    public final GamePreparationBadgeAdapter adapter;
    public final BadgeIcon icon;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GamePreparationBadgeAdapter gamePreparationBadgeAdapter = this.adapter;
        BadgeIcon badgeIcon = this.icon;
        BadgeIconTab badgeIconTab = gamePreparationBadgeAdapter.selectedTab;
        // The tab is read at click time, not at bind time, so with no tab selected a tap does
        // nothing.
        if (badgeIconTab != null) {
            gamePreparationBadgeAdapter.listener.onBadgeSelected(gamePreparationBadgeAdapter.context, badgeIcon, badgeIconTab);
        }
    }

    public BadgeIconClickListener(GamePreparationBadgeAdapter gamePreparationBadgeAdapter, BadgeIcon badgeIcon) {
        this.adapter = gamePreparationBadgeAdapter;
        this.icon = badgeIcon;
    }
}
