/*
 * Declares a single mapping from one integer index to another.
 */
package app.ui;

public interface IndexMapper {
    int mapIndex(int i);
}
