/*
 * Supplies a count through its single getCount method.
 */
package app.ui;

public interface TabCountProvider {
    int getCount();
}
