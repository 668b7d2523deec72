/*
 * Lets list items decide for themselves whether another item is the same entry and whether its
 * content matches, for diffing.
 */
package app.ui;

public interface PlaybookComparable<T> {
    boolean isSameContent(T other);

    boolean isSameItem(T other);
}
