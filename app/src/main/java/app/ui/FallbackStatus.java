/*
 * Wire enum with four fallback states numbered 0 to 3; its ADAPTER decodes wire integers through
 * fromValue, which FallbackStatusAdapter calls.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FallbackStatus implements WireEnum {
  UNKNOWN(0),

  UNAVAILABLE(1),

  STORY_EXPIRED(2),

  FRIENDS_ONLY(3);

  public static final ProtoAdapter<FallbackStatus> ADAPTER = new FallbackStatusAdapter();

  public final int value;

  FallbackStatus(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  public static FallbackStatus fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return UNAVAILABLE;
      case 2: return STORY_EXPIRED;
      case 3: return FRIENDS_ONLY;
      // Any number outside 0 to 3 yields null rather than an exception, so callers must handle a
      // missing constant.
      default: return null;
    }
  }
}
