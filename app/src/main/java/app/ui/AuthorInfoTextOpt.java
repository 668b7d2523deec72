/*
 * Reads an integer setting once, at class load, into textUiOpt and derives two flags from it.
 * Value 0 turns both on, 2 only A, 1 only B, and any other value neither.
 */
package app.ui;

public final class AuthorInfoTextOpt {
    public static final int textUiOpt;

    static {
        textUiOpt = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "author_info_text_ui_opt", true);
    }

    public static boolean isTextOptA() {
        int i = textUiOpt;
        if (i == 0 || i == 2) {
            return true;
        }
        return false;
    }

    public static boolean isTextOptB() {
        int i = textUiOpt;
        if (i == 0 || i == 1) {
            return true;
        }
        return false;
    }
}
