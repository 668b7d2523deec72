/*
 * FollowController that reports the host's hostUser as the follow target, read on each call; the
 * follow and unfollow callbacks do nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class HostUserSource implements FollowController {
   public final BottomViewsHost host;

   public HostUserSource(BottomViewsHost host) {
      this.host = host;
   }

   @Override
   public final void onFollowed() {
   }

   @Override
   public final void onUnfollowed() {
   }

   @Override
   public final User getFollowUser() {
      return this.host.hostUser;
   }
}
