/*
 * Empty final class declaring no members; it adds no state or behavior of its own.
 */
package app.ui;

public final class SearchPlaceholder4 {
}
