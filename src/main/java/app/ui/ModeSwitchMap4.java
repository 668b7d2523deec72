/*
 * Static table from MixEditingMode ordinal to a switch case number: MIX_EDITING gives 1,
 * SOUND_SYNC 2, any other constant 0; a missing constant is caught and left at 0.
 */
package app.ui;

public final class ModeSwitchMap4 {

    public static final int[] $SwitchMap$app$ui$MixEditingMode;

    static {
        int[] map = new int[MixEditingMode.values().length];
        try {
            map[MixEditingMode.MIX_EDITING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MixEditingMode.SOUND_SYNC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$MixEditingMode = map;
    }
}
