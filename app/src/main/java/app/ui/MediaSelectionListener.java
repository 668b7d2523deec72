/*
 * Marker interface that adds no members beyond those of DiffItem.
 */
package app.ui;

public interface MediaSelectionListener extends DiffItem {
}
