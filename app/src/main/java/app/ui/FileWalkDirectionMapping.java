/*
 * Fills, once at class load, an int array indexed by enum ordinal that gives TOP_DOWN case 1 and
 * BOTTOM_UP case 2 for a switch.
 */
package app.ui;

import kotlin.io.FileWalkDirection;

// Switch table mapping each FileWalkDirection ordinal to its case number
public final class FileWalkDirectionMapping {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    static {
        int[] cases = new int[FileWalkDirection.values().length];
        // Each store is guarded, so a constant absent at runtime leaves its slot at zero rather
        // than breaking class initialization.
        try {
            cases[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlin$io$FileWalkDirection = cases;
    }
}
