/*
 * Callbacks for badge actions; the badge adapter calls onBadgeSelected with its context, the
 * tapped icon and the selected tab.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.emoji.BadgeIcon;
import com.bytedance.android.live.base.model.emoji.BadgeIconTab;

public interface BadgeActionListener {

    void onBadgeSelected(Context context, BadgeIcon badgeIcon, BadgeIconTab badgeIconTab);

    void onClose();

    void onOpenUrl(Context context, String url);

    void onRetry();
}
