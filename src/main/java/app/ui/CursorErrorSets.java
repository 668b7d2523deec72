/*
 * Groups the three CursorCheckResult values counted as cursor errors, so a result can be tested
 * with one contains call.
 */
package app.ui;

import java.util.Set;

public final class CursorErrorSets {

    public static final Set<CursorCheckResult> cursorErrorStates = CollectionUtil.setOf(new CursorCheckResult[]{
            CursorCheckResult.CURSOR_TOO_OLD,
            CursorCheckResult.CURSOR_TOO_NEW,
            CursorCheckResult.PREV_CURSOR_IS_ZERO});
}
