/*
 * FAN_GROUP maps to 1 and CAMPUS_GROUP to 2; other GroupType ordinals stay 0. Separate try blocks
 * keep one assignment even if the other constant is absent.
 */
package app.ui;

// Maps GroupType ordinals to switch case indices.
public final class FanCampusGroupSwitchMap {
    public static final int[] $SwitchMap$app$ui$GroupType;

    static {
        int[] ordinals = new int[GroupType.values().length];
        try {
            ordinals[GroupType.FAN_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[GroupType.CAMPUS_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GroupType = ordinals;
    }
}
