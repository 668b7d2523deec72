/*
 * Maps a nullable integer to the ExploreInsertCardType with that value, returning the default type
 * for null or unmatched input.
 */
package app.ui;

public final class ExploreCardTypeConverter {
   public static ExploreInsertCardType fromValue(Integer value) {
      for (ExploreInsertCardType type : ExploreInsertCardType.values()) {
         int typeValue = type.getValue();
         if (value != null && typeValue == value.intValue()) {
            return type;
         }
      }

      return ExploreInsertCardType.EXPLORE_INSERT_CARD_TYPE_DEFAULT;
   }
}
