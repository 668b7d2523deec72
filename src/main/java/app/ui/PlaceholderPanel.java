/*
 * Subclasses IndicatorStyle without adding any fields or methods, so it behaves exactly like its
 * parent.
 */
package app.ui;

public final class PlaceholderPanel extends IndicatorStyle {
}
