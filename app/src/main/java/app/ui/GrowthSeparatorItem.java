/*
 * List row that adds nothing to GrowthListItem, so only its type and position set it apart.
 */
package app.ui;

public final class GrowthSeparatorItem extends GrowthListItem {
}
