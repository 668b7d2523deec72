/*
 * Builds the inbox filter tabs for long-time followers and unanswered chats, and converts a
 * FilterTabType into its FilterTab value. Both builders pass the same fixed trailing arguments to
 * InboxFilterTab and differ only in type and title.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.tiktok.lite.R;

public final class FilterTabs {
   public static InboxFilterTab createLongTimeFollowerTab() {
      // The title is the plural string resolved for quantity 1, with the text "1" as its format
      // argument.
      return new InboxFilterTab(FilterTabType.LONG_TIME_FOLLOWER, AppContextHolder.context.getResources().getQuantityString(R.plurals.p0, 1, "1"), false, false, null, null, 124);
   }

   public static InboxFilterTab createUnansweredTab() {
      String title;
      // A business inbox gets a different title string from other inbox types, but the tab type is
      // UNANSWERED either way.
      if(BusinessMode.INSTANCE.getInboxType() == InboxType.BUSINESS_INBOX) {
         title = ThemeColorUtils.getString(R.string.qgw);
      } else {
         title = ThemeColorUtils.getString(R.string.qib);
      }

      return new InboxFilterTab(FilterTabType.UNANSWERED, title, false, false, null, null, 124);
   }

   /**
    * Most types map to the FilterTab of the same name, but UNANSWERED maps to NOT_REPLIED.
    * REQUEST, OVERALL, ARCHIVE and NULL give null, so callers must check for it. An unlisted
    * constant throws NoWhenBranchException, and a null argument fails at the switch.
    */
   public static FilterTab toFilterTab(FilterTabType type) {
      switch (type) {
         case PRIMARY:
            return FilterTab.PRIMARY;
         case SECONDARY:
            return FilterTab.SECONDARY;
         case FOLLOWING:
            return FilterTab.FOLLOWING;
         case BUSINESS:
            return FilterTab.BUSINESS;
         case CREATOR:
            return FilterTab.CREATOR;
         case LONG_TIME_FOLLOWER:
            return FilterTab.LONG_TIME_FOLLOWER;
         case HIGH_LEVEL_MEMBER:
            return FilterTab.HIGH_LEVEL_MEMBER;
         case ONE_WAY_FOLLOWER:
            return FilterTab.ONE_WAY_FOLLOWER;
         case SUBSCRIBER:
            return FilterTab.SUBSCRIBER;
         case WITH_MUTUAL_FRIEND:
            return FilterTab.WITH_MUTUAL_FRIEND;
         case UNREAD:
            return FilterTab.UNREAD;
         case UNANSWERED:
            return FilterTab.NOT_REPLIED;
         case STARRED:
            return FilterTab.STARRED;
         case SPAM:
            return FilterTab.SPAM;
         case ALL_FOR_BUSINESS:
            return FilterTab.ALL_FOR_BUSINESS;
         case AD:
            return FilterTab.AD;
         case SERVICE_PLUS:
            return FilterTab.SERVICE_PLUS;
         case LEAD:
            return FilterTab.LEAD;
         case REQUEST:
            break;
         case OVERALL:
            break;
         case ARCHIVE:
            break;
         case NULL:
            break;
         default:
            throw new NoWhenBranchException();
      }

      // Reached only through the four break cases above.
      return null;
   }
}
