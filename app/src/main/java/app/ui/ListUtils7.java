/*
 * Null-tolerant emptiness checks: both overloads return true for null or for a collection with no
 * elements.
 */
package app.ui;

import java.util.Collection;
import java.util.List;

public final class ListUtils7 {
	public static boolean isNullOrEmpty(final List<?> list) {
		return list == null || list.isEmpty();
	}

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }
}
