/*
 * Abstract base with no members; the select and deselect singletons extend it.
 */
package app.ui;

public abstract class SelectAllStatus {
}
