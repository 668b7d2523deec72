/*
 * Holds a shared default list of the two ids 6 and 11.
 */
package app.ui;

import java.util.List;

public final class DefaultIdList {
    public static final List<Long> defaultIds = ListUtils.listOf(new Long[]{6L, 11L});
}
