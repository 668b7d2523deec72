/*
 * Maps streaming quality tiers between an integer level and a short SDK key string. Each constant
 * carries both values. levelIntToGameLevel and sdkKeyToGameLevel run the reverse lookups, and both
 * fall back to LEVEL_GAME_DEFAULT, whose level is -1, on unknown input.
 */
package app.ui;

public enum GameVideoQualityLevel {
  LEVEL_GAME_DEFAULT(-1, "default"),
  LEVEL_GAME_480P_25(1, "ld"),
  LEVEL_GAME_540P_25(2, "sd"),
  LEVEL_GAME_720P_30(3, "hd"),
  LEVEL_GAME_720P_60(4, "hd_60"),
  LEVEL_GAME_1080P_30(5, "uhd"),
  LEVEL_GAME_1080P_60(6, "uhd_60");

  public final String sdkKey;
  public final int level;

  public String getSdkKey() {
    return this.sdkKey;
  }

  public int level() {
    return this.level;
  }

  @Override
  public String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VideoQualityGameLevel{mLevel=").append(this.level).append(", mSdkKey='").append(this.sdkKey).append('\'').append('}'));
  }

  /**
   * Only 1 to 6 resolve to a tier; 0, -1 and any other value give LEVEL_GAME_DEFAULT. Adding a
   * constant means adding a case here and in sdkKeyToGameLevel.
   */
  public static final GameVideoQualityLevel levelIntToGameLevel(int level) {
    GameVideoQualityLevel gameLevel;
    switch(level) {
      case 1:
        gameLevel = LEVEL_GAME_480P_25;
        break;
      case 2:
        gameLevel = LEVEL_GAME_540P_25;
        break;
      case 3:
        gameLevel = LEVEL_GAME_720P_30;
        break;
      case 4:
        gameLevel = LEVEL_GAME_720P_60;
        break;
      case 5:
        gameLevel = LEVEL_GAME_1080P_30;
        break;
      case 6:
        gameLevel = LEVEL_GAME_1080P_60;
        break;
      default:
        gameLevel = LEVEL_GAME_DEFAULT;
    }

    return gameLevel;
  }

  /**
   * Keys match case-sensitively: "hd_60" gives LEVEL_GAME_720P_60 with level 4, while "HD" gives
   * the default. A null key throws NullPointerException, as a Java switch on a String does.
   */
  public static final GameVideoQualityLevel sdkKeyToGameLevel(String sdkKey) {
    switch(sdkKey) {
      case "ld":
        return LEVEL_GAME_480P_25;
      case "sd":
        return LEVEL_GAME_540P_25;
      case "hd":
        return LEVEL_GAME_720P_30;
      case "hd_60":
        return LEVEL_GAME_720P_60;
      case "uhd":
        return LEVEL_GAME_1080P_30;
      case "uhd_60":
        return LEVEL_GAME_1080P_60;
      default:
        return LEVEL_GAME_DEFAULT;
    }
  }

  private GameVideoQualityLevel(int level, String sdkKey) {
    this.level = level;
    this.sdkKey = sdkKey;
  }
}
