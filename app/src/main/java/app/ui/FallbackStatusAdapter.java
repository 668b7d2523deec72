/*
 * Wire enum adapter for FallbackStatus that turns a decoded integer into its constant by
 * delegating to FallbackStatus.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class FallbackStatusAdapter extends EnumAdapter {

  public FallbackStatusAdapter() {
    super(FallbackStatus.class);
  }

  @Override
  public WireEnum fromValue(int value) {
    return FallbackStatus.fromValue(value);
  }
}
