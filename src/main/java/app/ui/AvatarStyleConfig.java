/*
 * StoryInput describing an avatar's id, style, shape, optional live badge and enabled flag. A
 * bitmask argument chooses which of these fall back to defaults. The controller starts null and is
 * the only mutable field.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AvatarStyleConfig implements StoryInput {

  public final int id;

  @NonNull
  public final AvatarStyle2 style;

  @NonNull
  public final AvatarShape shape;

  @Nullable
  public LiveAvatarController controller;

  public final boolean enabled;

  @Nullable
  public final AvatarLiveState badge;

  public AvatarStyleConfig(int id, @NonNull AvatarStyle2 style, @NonNull AvatarShape shape, @Nullable AvatarLiveState badge, int i) {
    // bits of i mark the parameters that take their default values
    style = (i & 2) != 0 ? AvatarStyle2.DEFAULT : style;
    shape = (i & 4) != 0 ? AvatarShape.DEFAULT : shape;
    // Enabled has no parameter of its own and is true only when bit 16 of i is set. Example: i = 6
    // defaults style and shape, keeps the badge and leaves enabled false.
    boolean enabled = (i & 16) != 0;
    badge = (i & 64) != 0 ? null : badge;

    this.id = id;
    this.style = style;
    this.shape = shape;
    this.controller = null;
    this.enabled = enabled;
    this.badge = badge;
  }
}
