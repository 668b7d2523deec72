/*
 * Wire protobuf enum of three bot feedback kinds, each holding its wire integer 0, 1 or 2.
 * fromValue maps 0, 1 or 2 back to its constant and returns null for any other integer, and the
 * shared ADAPTER decodes through it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BotFeedbackType implements WireEnum {
  BOT_FEEDBACK_TYPE_UNKNOWN(0),
  BOT_FEEDBACK_TYPE_POSITIVE(1),
  BOT_FEEDBACK_TYPE_NEGATIVE(2);

  public static final ProtoAdapter<BotFeedbackType> ADAPTER = new BotFeedbackTypeAdapter();

  public final int value;

  BotFeedbackType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static BotFeedbackType fromValue(int value) {
    switch (value) {
      case 0: return BOT_FEEDBACK_TYPE_UNKNOWN;
      case 1: return BOT_FEEDBACK_TYPE_POSITIVE;
      case 2: return BOT_FEEDBACK_TYPE_NEGATIVE;
      default: return null;
    }
  }
}
