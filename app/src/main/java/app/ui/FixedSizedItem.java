/*
 * Final subclass adding nothing: it keeps the base height and getHeight.
 */
package app.ui;

public final class FixedSizedItem extends BaseSizedItem {
}
