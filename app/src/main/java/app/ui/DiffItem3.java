/*
 * Contract that lets list items compare identity and content for diffing.
 */
package app.ui;

public interface DiffItem3<T> {
    boolean isItemSame(DiffItem3<T> other);

    boolean isContentSame(DiffItem3<T> other);

}
