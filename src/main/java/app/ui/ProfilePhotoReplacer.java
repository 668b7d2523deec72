/*
 * Starts replacing a profile photo from an avatar view. It builds an EnlargeAvatarHelper from the
 * host activity, fragment, user and the uploader's avatar controller. It then reports a
 * replace_profile_photo event and selects the first entry of the avatar chooser when one exists.
 * Without a host activity or an avatar view, nothing is built or reported.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfilePhotoReplacer {

  public static final int ZERO = 0;

  public static void replaceProfilePhoto(View avatarView, HostActivity directHostActivity, Fragment config, User user, AvatarUploader defaultAvatarBinder) {
    if (directHostActivity != null) {
      Aweme aweme = AwemeHolder3.getAwemeOf(directHostActivity);
      String id;
      // The activity's current Aweme group id becomes the id; it is an empty string when there is
      // no Aweme or it has no group id.
      if (aweme == null || (id = aweme.getGroupId()) == null) {
        id = "";
      }
      // This check runs after the id lookup, so with a null view the Aweme is still looked up but
      // nothing else happens.
      if (avatarView == null) {
        return;
      }
      View renderedView = avatarView;
      Fragment hostFragment = config;
      User host = user;
      EnlargeAvatarHelper config2 = new EnlargeAvatarHelper(directHostActivity, hostFragment, renderedView, defaultAvatarBinder.avatarController, host, id, null, null, 448);
      ReplaceConfigHolder replaceConfigHolder = config2.replaceConfigHolder;

      // 上报替换头像事件
      User oldUser = replaceConfigHolder.config.user;
      // old_is_avatar is 1 when the helper's user exists and has a non-null naviId, otherwise 0.
      int oldIsAvatar = (oldUser != null ? oldUser.naviId : null) != null ? 1 : 0;
      EventParamsBuilder params = new EventParamsBuilder();
      params.appendParam("type", "photo");
      params.appendParam("enter_method", "share_panel");
      params.appendIntParam(oldIsAvatar, "old_is_avatar");
      EventReporter.report("replace_profile_photo", params.params);

      AvatarChooserState fragment = replaceConfigHolder.config.chooserState;
      if (fragment != null) {
        fragment.selectAt(0);
      }
    }
  }
}
