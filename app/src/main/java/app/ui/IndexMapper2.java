/*
 * Contract for translating a list position into another index, such as an adapter position.
 */
package app.ui;

public interface IndexMapper2 {
    int mapIndex(int i);
}
