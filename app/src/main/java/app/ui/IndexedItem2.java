/*
 * Contract for an item that exposes a single integer position.
 */
package app.ui;

public interface IndexedItem2 {

    int getPosition();
}
