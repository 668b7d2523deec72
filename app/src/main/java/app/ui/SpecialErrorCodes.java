/*
 * Fixed list of two integer error codes, 7 and 1813.
 */
package app.ui;

import java.util.List;

public final class SpecialErrorCodes {
    public static final List<Integer> codes = ListUtils9.asList(new Integer[]{7, 1813});
}
