/*
 * Binds a user to an AvatarComponentView. applyUser first gives the user to the optional image
 * loader and shows its placeholder. It then passes the personal and system sources, the view and
 * the view config's flag to AvatarBinderUtils.bindAvatar.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.profile.model.User;

import org.jetbrains.annotations.NotNull;

public final class AvatarViewHolder6 extends AvatarBinder4 {

  public static final int DEFAULT_FLAG = 0;

  public boolean bound;

  public final AvatarComponentView avatarView;
  public SocialAvatarImageExecutor avatarLoader;

  public AvatarViewHolder6(AvatarComponentView avatarView) {
    super(avatarView);
    this.avatarView = avatarView;
  }

  @Override
  @NotNull
  public UserUpdateListener3 createController() {
    // Marks the inherited controllerCreated flag before returning a listener tied to this holder.
    controllerCreated = true;
    return new AvatarUserListener(this);
  }

  @Override
  @NotNull
  public AvatarComponentView getAvatarView() {
    return this.avatarView;
  }

  @Override
  public void applyUser(Object mode, boolean needPreload, boolean isBind) {
    // The loader starts null and is assigned outside this class; without it the binding still goes
    // ahead.
    SocialAvatarImageExecutor avatarLoader = this.avatarLoader;
    if (avatarLoader != null) {
      // A mode that is not a User sets the loader's user to null instead of keeping the previous
      // user.
      avatarLoader.user = mode instanceof User ? (User) mode : null;
      avatarLoader.setPlaceholderVisible(true);
    }

    AvatarSource3 personal = personalState;
    AvatarSource3 system = systemState;
    AvatarComponentView avatar = this.avatarView;
    // The flag is read from the view's current config on each call, so config changes affect the
    // next bind.
    int flag = avatar.getConfig().params.flag;
    AvatarBinderUtils.bindAvatar(personal, system, avatar, mode, isBind, flag);
  }
}
