/*
 * Process-wide mutable flow state read by the providers and rules: current and previous node and
 * page, the last passed, shown and dialog names, the passed, shown and dialog lists, and an end
 * flag.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class NujState {
    /**
     * The strings start as empty strings rather than null, so providers return "" before anything
     * is recorded.
     */
    public static String currentNode = "";

    public static String lastPassedPage = "";

    public static String lastRealShownPage = "";

    public static String lastShowDialog = "";

    public static final List<String> passedPageList = new ArrayList<>(EmptyCollection.INSTANCE);

    public static final List<String> realShownList = new ArrayList<>(EmptyCollection.INSTANCE);

    public static final List<String> dialogShowList = new ArrayList<>(EmptyCollection.INSTANCE);

    public static String previousNode = "";

    public static String previousPage = "";

    public static boolean isEnd;
}
