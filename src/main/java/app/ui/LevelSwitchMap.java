/*
 * Holds a lookup table indexed by Level ordinal. ERROR maps to case 1, and every other slot stays
 * 0.
 */
package app.ui;

import com.bytedance.aigc.proto.Level;

// Maps Level constants to switch case indexes.
public final class LevelSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$aigc$proto$Level;

    static {
        int[] mapping = new int[Level.values().length];
        // The catch allows a Level enum without ERROR to load, leaving that slot at 0.
        try {
            mapping[Level.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$aigc$proto$Level = mapping;
    }
}
