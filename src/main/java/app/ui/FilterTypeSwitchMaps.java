/*
 * Builds two ordinal-to-case-number tables at class load: one for TabType11 covering fourteen tabs
 * and one for FilterOption covering seventeen options. Each table is sized to its enum's value
 * count, so any constant not listed keeps 0. Numbering follows the order entries are listed, not
 * the enum's declaration order.
 */
package app.ui;

public final class FilterTypeSwitchMaps {
   /**
    * Indexed by TabType11.ordinal(); holds 1 through 14 for the tabs assigned below and 0 for all
    * others.
    */
   public static final int[] $SwitchMap$app$ui$TabType11;
   /**
    * Indexed by FilterOption.ordinal(); ALL_* options get 1 to 4, BUSINESS_* 5 to 6, FOLLOWER_* 7
    * to 9, CREATORS_* 10 to 13 and OTHER_* 14 to 17.
    */
   public static final int[] $SwitchMap$app$ui$FilterOption;

   static {
      // Sizing from values().length keeps every ordinal in range; Java zero-fills int arrays, and
      // 0 marks an unmapped tab.
      int[] tabMap = new int[TabType11.values().length];
      // A constant absent from the loaded enum throws NoSuchFieldError; catching it per entry
      // skips just that slot instead of aborting the static initializer.
      try {
         tabMap[TabType11.ALL_WITHOUT_STORY_REACTIONS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.MESSAGE_REQUEST_SPAM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.BUSINESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.CREATOR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.NEW_FOLLOWER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.SUBSCRIBER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.HIGH_LEVEL_MEMBER.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.LONG_TIME_FOLLOWER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.ONE_WAY_FOLLOWER.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.WITH_MUTUAL_FRIEND.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.PRIORITY.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.AI_REPLIED.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      // ALL is listed late, so it maps to 13 here, while AiReplySwitchMap gives it 1; a case
      // number is meaningful only within its own table.
      try {
         tabMap[TabType11.ALL.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.RISKY.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$TabType11 = tabMap;
      // Same pattern for FilterOption, built after the tab table; the two arrays share no state.
      int[] optionMap = new int[FilterOption.values().length];
      try {
         optionMap[FilterOption.ALL_BUSINESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.ALL_FOLLOWER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.ALL_CREATORS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.ALL_OTHER.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.BUSINESS_SHOP_SELLERS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.BUSINESS_CREATOR_NETWORKS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.FOLLOWER_SUBSCRIBER.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.FOLLOWER_HIGH_LEVEL_MEMBER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.FOLLOWER_LONG_TIME_FOLLOWER.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         // The four follower-range entries take consecutive numbers, from 10K_50K at 10 up to
         // MORE_THAN_1M at 13.
         optionMap[FilterOption.CREATORS_WITH_FOLLOWERS_RANGE_10K_50K.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.CREATORS_WITH_FOLLOWERS_RANGE_50K_100K.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.CREATORS_WITH_FOLLOWERS_RANGE_100K_1M.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.CREATORS_WITH_FOLLOWERS_MORE_THAN_1M.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.OTHER_VERIFIED_ACCOUNT.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.OTHER_POTENTIAL_PAID_OFFERS.ordinal()] = 15;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.OTHER_COLLABORATION_INVITES.ordinal()] = 16;
      } catch (NoSuchFieldError e) {
      }
      try {
         optionMap[FilterOption.OTHER_SERVICE_PLUS.ordinal()] = 17;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$FilterOption = optionMap;
   }
}
