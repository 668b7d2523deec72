/*
 * Identifies a cell by the string that getKey returns.
 */
package app.ui;

public interface CellKey {
    String getKey();
}
