/*
 * Base for avatar binders, holding an optional handler that takes an avatar load result.
 */
package app.ui;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AvatarBinder3 {

  @Nullable
  public final Function1<AvatarLoadResult, Unit> handler;

  public AvatarBinder3(@Nullable Function1 handler_) {
    this.handler = handler_;
  }
}
