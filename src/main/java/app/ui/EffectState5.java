/*
 * Wire protobuf enum for an effect's state with numbers 0 to 3; fromValue maps a number back to
 * its constant and returns null for any other number.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EffectState5 implements WireEnum {
  NotExist(0),
  Normal(1),
  Canceling(2),
  Closed(3);

  public static final ProtoAdapter<EffectState5> ADAPTER = new EffectStateAdapter();

  public final int value;

  EffectState5(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static EffectState5 fromValue(int value) {
    switch (value) {
      case 0: return NotExist;
      case 1: return Normal;
      case 2: return Canceling;
      case 3: return Closed;
      default: return null;
    }
  }
}
