/*
 * Builder whose build() returns a new OptimizedButtonIcon with no field set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class OptimizedButtonIconBuilder extends Message.Builder<OptimizedButtonIcon, OptimizedButtonIconBuilder> {
  @Override
  public OptimizedButtonIcon build() {
    return new OptimizedButtonIcon();
  }
}
