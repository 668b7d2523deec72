/*
 * Empty abstract base extended by the list item type marker classes.
 */
package app.ui;

public abstract class ListItemTypeBase {
}
