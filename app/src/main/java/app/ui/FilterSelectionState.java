/*
 * Immutable holder for a chosen filter's id, label and category key string, built by
 * FilterStateExtractor and copied into publish models.
 */
package app.ui;

public final class FilterSelectionState {
   public final String categoryKey;
   public final String filterId;
   public final String filterLabel;

   public FilterSelectionState(String filterId, String filterLabel, String categoryKey) {
      this.filterId = filterId;
      this.filterLabel = filterLabel;
      this.categoryKey = categoryKey;
   }
}
