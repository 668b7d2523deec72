/*
 * Marker interface with no methods, implemented by FixedWidth and HugContent.
 */
package app.ui;

public interface ChipContentStyle {
}
