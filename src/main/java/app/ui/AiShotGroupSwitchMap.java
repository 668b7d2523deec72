/*
 * Only AI_SHOT_GROUP maps to 1; every other GroupType ordinal stays 0, and a constant missing at
 * run time is skipped by the catch.
 */
package app.ui;

// Maps GroupType ordinals to switch case indices.
public final class AiShotGroupSwitchMap {
    public static final int[] $SwitchMap$app$ui$GroupType;

    static {
        int[] ordinals = new int[GroupType.values().length];
        try {
            ordinals[GroupType.AI_SHOT_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GroupType = ordinals;
    }
}
