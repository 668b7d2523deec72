package app.ui;

import java.util.List;

/**
 * List of supported codes.
 */
public final class SupportedCodes {
    /**
     * A fixed list of three codes, kept in the order written.
     */
    public static final List<Integer> ids = ListUtils16.listOfValues(new Integer[]{210, 214, 342});
}
