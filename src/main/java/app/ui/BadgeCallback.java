/*
 * Listener called with the new profile badge when it changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.ProfileBadgeStruct;

public interface BadgeCallback {

  void onBadgeChanged(ProfileBadgeStruct badge);
}
