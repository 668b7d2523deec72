package app.ui;

import java.util.ArrayList;

public final class DefaultFieldNames {
    /**
     * A mutable list held statically, so a change by one caller is seen by all.
     */
    public static final ArrayList<String> fieldNames = ListUtils16.arrayListOf("name", "title", "photo");
}
