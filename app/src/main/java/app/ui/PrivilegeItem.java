package app.ui;

import java.util.Objects;

/**
 * An item of the subscription privilege lists. A list diff takes two items for the same item when
 * their keys match, and for unchanged when they are equal.
 */
public interface PrivilegeItem {
    String getItemKey();

    default boolean isSameItem(PrivilegeItem other) {
        return other != null && Objects.equals(getItemKey(), other.getItemKey());
    }

    default boolean areContentsSame(PrivilegeItem other) {
        return equals(other);
    }
}
