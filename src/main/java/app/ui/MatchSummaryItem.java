/*
 * Holds, for one host group, its match record count, its take-the-stage record count and its
 * session start in milliseconds. These are the values shown in the group's summary row.
 */
package app.ui;

public final class MatchSummaryItem extends BaseListItem {
   public final int matchCount;
   public final int takeTheStageCount;
   public final long sessionStartMs;

   public MatchSummaryItem(final int matchCount,
                            final int takeTheStageCount,
                            final long sessionStartMs) {
      this.matchCount = matchCount;
      this.takeTheStageCount = takeTheStageCount;
      this.sessionStartMs = sessionStartMs;
   }
}
