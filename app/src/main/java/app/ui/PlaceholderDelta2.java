/*
 * Empty final class declaring nothing, so instances carry no data.
 */
package app.ui;

public final class PlaceholderDelta2 {
}
