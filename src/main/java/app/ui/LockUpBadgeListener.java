/*
 * Callbacks for badge interaction: a link click, and a badge click carrying the badge UI data, the
 * toast text and a tracking payload.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LockUpBadgeUI;

public interface LockUpBadgeListener {
    void onBadgeLinkClick(String link);
    void onBadgeClick(LockUpBadgeUI badgeUi, String toastText, String trackPayload);
}
