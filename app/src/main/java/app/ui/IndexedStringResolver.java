/*
 * Maps an index together with a string to an int.
 */
package app.ui;

public interface IndexedStringResolver {
    int resolve(int index, String string);
}
