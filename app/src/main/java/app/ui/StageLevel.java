/*
 * Enumerates stage resolutions, each with an int level and a string key; levelIntToStageLevel
 * turns a stored int back into a constant.
 */
package app.ui;

public enum StageLevel {

    LEVEL_STAGE_DEFAULT(-1, "default"),

    LEVEL_STAGE_480P(1, "480p"),

    LEVEL_STAGE_540P(2, "540p"),

    LEVEL_STAGE_720P(3, "720p"),

    LEVEL_STAGE_1080P(4, "1080p"),

    ;

    public final int level;
    public final String key;

    public String getKey() {
        return key;
    }

    public int level() {
        return level;
    }

    /**
     * Maps 1 to 4 onto 480p through 1080p; every other value, including 0, -1 and 5, falls back to
     * LEVEL_STAGE_DEFAULT, so the result is never null.
     */
    public static final StageLevel levelIntToStageLevel(int levelInt) {
        switch (levelInt) {
            case 1:
                return LEVEL_STAGE_480P;
            case 2:
                return LEVEL_STAGE_540P;
            case 3:
                return LEVEL_STAGE_720P;
            case 4:
                return LEVEL_STAGE_1080P;
            default:
                return LEVEL_STAGE_DEFAULT;
        }
    }

    StageLevel(int level, String key) {
        this.level = level;
        this.key = key;
    }

}
