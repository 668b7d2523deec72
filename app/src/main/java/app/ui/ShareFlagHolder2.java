/*
 * Static holder of three boolean flags and two string lists, created once at class load and shared
 * process-wide; MinisBackPressHandler reads flagSecond.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ShareFlagHolder2 {
    public static final List<String> pendingIds;
    public static boolean flagFirst;
    public static final List<String> pendingNames;
    public static boolean flagThird;
    public static boolean flagSecond;

    static {
        pendingIds = new ArrayList();
        pendingNames = new ArrayList();
    }
}
