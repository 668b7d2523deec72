/*
 * Callback that receives the badge model picked during profile editing.
 */
package app.ui;

import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel;

public interface EditProfileBadgeListener {
    void onBadgeSelected(EditProfileBadgeModel editProfileBadge8);
}
