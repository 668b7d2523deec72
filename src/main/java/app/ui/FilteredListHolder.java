/*
 * Keeps one shared, mutable FilteredListProvider reference in a static field, null until assigned.
 */
package app.ui;

public final class FilteredListHolder {
   public static FilteredListProvider instance;
}
