/*
 * Maps a nullable integer to the ExploreInsertCardStatus with the same value, falling back to the
 * failure status for null or unknown values.
 */
package app.ui;

public final class ExploreCardStatusConverter {
   public static ExploreInsertCardStatus fromValue(Integer value) {
      for (ExploreInsertCardStatus status : ExploreInsertCardStatus.values()) {
         int statusValue = status.getValue();
         if (value != null && statusValue == value.intValue()) {
            return status;
         }
      }

      return ExploreInsertCardStatus.EXPLORE_INSERT_CARD_STATUS_TYPE_FAIL;
   }
}
