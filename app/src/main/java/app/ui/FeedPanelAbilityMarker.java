/*
 * Marker interface that adds no methods to DiffItem, so implementers only need DiffItem's
 * contract.
 */
package app.ui;

public interface FeedPanelAbilityMarker extends DiffItem {
}
