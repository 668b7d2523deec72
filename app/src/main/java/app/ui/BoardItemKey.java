/*
 * Empty common type implemented by the id-based and type-based item keys.
 */
package app.ui;

public interface BoardItemKey {
}
