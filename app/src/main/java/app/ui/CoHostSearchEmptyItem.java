/*
 * Declares an empty final class used as a search list item.
 */
package app.ui;

public final class CoHostSearchEmptyItem {
}
