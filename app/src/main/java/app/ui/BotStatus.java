/*
 * Wire protobuf enum of five bot lifecycle states holding the wire integers 0 through 4. fromValue
 * maps each of those integers back to its constant and returns null for any other, for example 7,
 * and the shared ADAPTER decodes through it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BotStatus implements WireEnum {
  BOT_STATUS_UNKNOWN(0),
  BOT_STATUS_CREATING(1),
  BOT_STATUS_WORKING(2),
  BOT_STATUS_DELETED(3),
  BOT_STATUS_FAILED(4);

  public static final ProtoAdapter<BotStatus> ADAPTER = new BotStatusAdapter();

  public final int value;

  BotStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static BotStatus fromValue(int value) {
    switch (value) {
      case 0: return BOT_STATUS_UNKNOWN;
      case 1: return BOT_STATUS_CREATING;
      case 2: return BOT_STATUS_WORKING;
      case 3: return BOT_STATUS_DELETED;
      case 4: return BOT_STATUS_FAILED;
      default: return null;
    }
  }
}
