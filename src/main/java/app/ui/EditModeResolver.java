package app.ui;

public final class EditModeResolver {
    // Falls back to DEFAULT when no mode carries the given value
    public static EditMode7 fromValue(int i) {
        EditMode7[] modeArr = EditMode7.values();
        int length = modeArr.length;
        EditMode7 mode;
        // Scans in declaration order, so the first mode with a matching value wins.
        for (int i2 = 0; i2 < length; i2++) {
            mode = modeArr[i2];
            if (mode.getValue() == i) {
                return mode;
            }
        }
        mode = EditMode7.DEFAULT;
        return mode;
    }
}
