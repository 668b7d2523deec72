/*
 * Adds nothing to BaseSizedItem and is extended by SimpleSizedHeightItem.
 */
package app.ui;

public class SimpleSizedItem extends BaseSizedItem {
}
