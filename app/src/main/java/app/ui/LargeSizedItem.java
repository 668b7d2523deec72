/*
 * Adds nothing to ExtendedSizedItem and is extended by FinalSizedItem.
 */
package app.ui;

public class LargeSizedItem extends ExtendedSizedItem {
}
