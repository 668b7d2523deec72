/*
 * AvatarBinder3 built either without a handler or with an AvatarBinderFunction passed to the base
 * as its handler.
 */
package app.ui;

import androidx.annotation.Nullable;

import Y.AvatarBinderFunction;

public final class DefaultAvatarBinder extends AvatarBinder3 {

  public DefaultAvatarBinder() {
    this(null);
  }

  public DefaultAvatarBinder(@Nullable AvatarBinderFunction handler) {
    super(handler);
  }
}
