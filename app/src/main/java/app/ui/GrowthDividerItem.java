/*
 * Empty final type; unlike the separator row, it does not extend GrowthListItem.
 */
package app.ui;

public final class GrowthDividerItem {
}
