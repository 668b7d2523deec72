package app.ui;

import java.util.ArrayList;

public final class DefaultValues {
    /**
     * This one list is shared, so any caller's change is seen by all others.
     */
    public static final ArrayList<String> VALUES;

    static {
        VALUES = ListUtils16.listOf(new String[]{"1", "2"});
    }
}
