/*
 * Immutable event pairing a search type with a show-survey flag; the no-arg form yields an empty
 * type and false.
 */
package app.ui;

public final class SearchTypeEvent {
   public final String searchType;
   public final boolean showSurvey;

   public SearchTypeEvent() {
      this("", false);
   }

   public SearchTypeEvent(String searchType, boolean showSurvey) {
      this.searchType = searchType;
      this.showSurvey = showSurvey;
   }
}
