/*
 * Treats a null filter as empty, and also a filter whose entries and keys are both null or empty.
 */
package app.ui;

public final class EmptyStateChecker2 {
   public static boolean isEmpty(KeyFilteredMap filter) {
      return filter == null ||
              (filter.entries == null || filter.entries.isEmpty()) &&
                      (filter.keys == null || filter.keys.isEmpty());
   }
}
