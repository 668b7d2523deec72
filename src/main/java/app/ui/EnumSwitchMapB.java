/*
 * Switch lookup table for AudioSourceType alone: RECORD's ordinal maps to 1, SOUND's to 2, any
 * other constant to 0; a constant missing at run time also leaves 0.
 */
package app.ui;

public final class EnumSwitchMapB {
    public static final int[] $SwitchMap$app$ui$AudioSourceType;

    static {
        int[] sourceTypes = new int[AudioSourceType.values().length];
        try {
            sourceTypes[AudioSourceType.RECORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceTypes[AudioSourceType.SOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AudioSourceType = sourceTypes;
    }
}
