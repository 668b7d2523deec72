/*
 * Maps an adapter position to an item; ItemShowDetector calls it for each fully visible position
 * and skips null results.
 */
package app.ui;

public interface ItemProvider2<T> {
    T getItem(int i);
}
