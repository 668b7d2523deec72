/*
 * Converts between the BizType3 match enum, the proto MatchType enum, integer codes, and the
 * strings used for display and logging. The converters fall back to an UNKNOWN value instead of
 * throwing. The two string methods switch directly on their argument, so null throws there. Of the
 * listed types, only TAKE_THE_STAGE, CATCH_BEANS and UNKNOWN keep their value through toProtoType
 * and back.
 */
package app.ui;

public final class MatchTypeUtils {
   /**
    * playerCount changes the result for three types. MATCH_INDIVIDUAL gives 1v1v1v1 for 4 and
    * 1v1v1 otherwise. MATCH_1VN gives 1v2 for 3 and 1v3 otherwise. TAKE_THE_STAGE has a name only
    * for 2 to 4 players, so 5 gives "".
    */
   public static String getMatchDisplayName(BizType3 matchType, int playerCount) {
      switch (matchType) {
         case MATCH_1V1:
            return "1v1";
         case MATCH_2V2:
            return "2v2";
         case MATCH_INDIVIDUAL:
            if (playerCount == 4) {
               return "1v1v1v1";
            }
            return "1v1v1";
         case MATCH_1VN:
            if (playerCount == 3) {
               return "1v2";
            }
            return "1v3";
         case TAKE_THE_STAGE:
            if (playerCount == 2) {
               return "take_stage_2p";
            }
            if (playerCount == 3) {
               return "take_stage_3p";
            }
            if (playerCount == 4) {
               return "take_stage_4p";
            }
            return "";
         case CATCH_BEANS:
            return "catch_bean";
         case UNKNOWN:
            return "unknown";
         // Any constant not listed above raises NoWhenBranchMatchedException rather than returning
         // a default.
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   /**
    * Checks the code against each type's getType in a fixed order, take-the-stage first and 1vN
    * last, and returns the first match. A null code, or one matching no type, gives UNKNOWN.
    */
   public static BizType3 fromValue(Integer type) {
      BizType3 matchType = BizType3.TAKE_THE_STAGE;
      int typeValue = matchType.getType();
      if (type != null && type == typeValue) {
         return matchType;
      } else {
         matchType = BizType3.CATCH_BEANS;
         typeValue = matchType.getType();
         return type != null && type == typeValue ? matchType : (type != null && type == (matchType = BizType3.MATCH_1V1).getType() ? matchType : (type != null && type == (matchType = BizType3.MATCH_2V2).getType() ? matchType : (type != null && type == (matchType = BizType3.MATCH_INDIVIDUAL).getType() ? matchType : (type != null && type == (matchType = BizType3.MATCH_1VN).getType() ? matchType : BizType3.UNKNOWN))));
      }
   }

   /**
    * Some log names differ from display names: MATCH_2V2 logs as team_match but displays as 2v2.
    * Unlisted constants log as unknown.
    */
   public static String getMatchLogName(BizType3 matchType) {
      String name;
      switch (matchType) {
         case MATCH_1V1:
            name = "1v1";
            break;
         case MATCH_2V2:
            name = "team_match";
            break;
         case MATCH_INDIVIDUAL:
            name = "individual";
            break;
         case MATCH_1VN:
            name = "1vN";
            break;
         case TAKE_THE_STAGE:
            name = "take_stage";
            break;
         case CATCH_BEANS:
            name = "catch_bean";
            break;
         default:
            name = "unknown";
      }

      return name;
   }

   /**
    * A null proto value, or one outside the listed cases, maps to UNKNOWN.
    */
   public static BizType3 fromMatchType(MatchType matchType) {
      if (matchType != null) {
         switch (matchType) {
            case MATCH_TYPE_TAKE_THE_STAGE:
               return BizType3.TAKE_THE_STAGE;
            case MATCH_TYPE_CATCH_BEANS:
               return BizType3.CATCH_BEANS;
            case UNKNOWN:
               return BizType3.UNKNOWN;
            case MATCH_TYPE_1V1:
               return BizType3.MATCH_1V1;
            case MATCH_TYPE_2V2:
               return BizType3.MATCH_2V2;
            case MATCH_TYPE_INDIVIDUAL:
               return BizType3.MATCH_INDIVIDUAL;
            case MATCH_TYPE_1VN:
               return BizType3.MATCH_1VN;
            default:
               break;
         }
      }

      return BizType3.UNKNOWN;
   }

   /**
    * Narrower than fromMatchType: MATCH_TYPE_1V1, for example, gives UNKNOWN here.
    */
   public static BizType3 fromTakeStageProtoType(MatchType matchType) {
      if (matchType != null) {
         switch (matchType) {
            case MATCH_TYPE_TAKE_THE_STAGE:
               return BizType3.TAKE_THE_STAGE;
            case MATCH_TYPE_CATCH_BEANS:
               return BizType3.CATCH_BEANS;
            default:
               break;
         }
      }

      return BizType3.UNKNOWN;
   }

   /**
    * Every type other than these two, and null, becomes MatchType.UNKNOWN.
    */
   public static MatchType toProtoType(BizType3 matchType) {
      if (matchType != null) {
         switch (matchType) {
            case TAKE_THE_STAGE:
               return MatchType.MATCH_TYPE_TAKE_THE_STAGE;
            case CATCH_BEANS:
               return MatchType.MATCH_TYPE_CATCH_BEANS;
            default:
               break;
         }
      }

      return MatchType.UNKNOWN;
   }
}
