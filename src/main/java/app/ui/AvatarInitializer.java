/*
 * Wraps an avatar id and name as a one-argument function: applied to a LinkEventListener, it
 * builds an Avatar carrying only that id and passes it with the stored name to onAvatarUpdated.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarInitializer extends LambdaBase implements Function1 {
  public final long avatarId;
  public final String avatarName;

  public AvatarInitializer(long avatarId, String avatarName) {
     super(1);
     this.avatarId = avatarId;
     this.avatarName = avatarName;
  }

  @Override
  public final Object invoke(Object p1) {
     // The argument must be a LinkEventListener, otherwise a ClassCastException is thrown before
     // anything is built.
     LinkEventListener listener = (LinkEventListener)p1;
     Avatar avatar = new Avatar();
     avatar.avatarId = avatarId;
     listener.onAvatarUpdated(avatar, avatarName);
     return Unit.INSTANCE;
  }
}
