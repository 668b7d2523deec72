/*
 * Final LoginItem subtype with no members, relying on LoginItem's no-argument constructor.
 */
package app.ui;

public final class PlainPanelConfig extends LoginItem {
}
