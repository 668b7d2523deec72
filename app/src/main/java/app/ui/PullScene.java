/*
 * Enumerates the pull scenes as Wire enum constants, each carrying a fixed integer that is what
 * goes on the wire. fromValue maps integers back to constants, and ADAPTER lets Wire encode and
 * decode fields of this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PullScene implements WireEnum {
  PULL_SCENE_UNKNOWN(0),

  PULL_SCENE_WS_REC(1),

  PULL_SCENE_INIT(2),

  PULL_SCENE_FOREGROUND(3),

  PULL_SCENE_CURSOR(4),

  PULL_SCENE_HAS_MORE(5),

  PULL_SCENE_TOKEN(6),

  PULL_SCENE_STRANGER(7),

  PULL_SCENE_POLLING(8),

  PULL_SCENE_MANUAL(9),

  PULL_SCENE_MISSING_STATUS_ENTITY(10);

  public static final ProtoAdapter<PullScene> ADAPTER = new PullSceneAdapter();

  /**
   * Wire number for the constant; changing it would change how already encoded messages decode.
   */
  public final int value;

  PullScene(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PullScene fromValue(int value) {
    switch (value) {
      case 0: return PULL_SCENE_UNKNOWN;
      case 1: return PULL_SCENE_WS_REC;
      case 2: return PULL_SCENE_INIT;
      case 3: return PULL_SCENE_FOREGROUND;
      case 4: return PULL_SCENE_CURSOR;
      case 5: return PULL_SCENE_HAS_MORE;
      case 6: return PULL_SCENE_TOKEN;
      case 7: return PULL_SCENE_STRANGER;
      case 8: return PULL_SCENE_POLLING;
      case 9: return PULL_SCENE_MANUAL;
      case 10: return PULL_SCENE_MISSING_STATUS_ENTITY;
      // Any number outside 0 to 10, such as 11, lands here, so callers must handle a null result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
