/*
 * Builds the initial MessageRequestPageKey.Filter for a tab. Each branch wraps a FilterIdentifier
 * for the tab in a Filter, together with the tab, null, a shared timestamp and 9. The branches
 * differ only in which option groups the identifier receives.
 */
package app.ui;

import android.os.SystemClock;

import X._0zQS;

import java.util.Collections;
import java.util.List;

public final class MessageRequestFilterFactory {
   public static MessageRequestPageKey.Filter createFilterState(TabType11 tabType) {
      // Read once before the switch so that every branch stamps the same elapsedRealtime value,
      // which counts from boot and is unaffected by wall-clock changes.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // Switching on a null tabType throws NullPointerException before any filter is built.
      switch (tabType) {
      // Both all-inbox tabs get three single-option groups, ALL_BUSINESS, ALL_FOLLOWER and
      // ALL_OTHER, passed as one array to _0zQS.LJIIJJI.
      case ALL:
      case ALL_WITHOUT_STORY_REACTIONS:
         return new MessageRequestPageKey.Filter(new MessageRequestPageKey.FilterIdentifier(tabType,
               _0zQS.LJIIJJI(new List[]{Collections.singletonList(FilterOption.ALL_BUSINESS),
               Collections.singletonList(FilterOption.ALL_FOLLOWER), Collections.singletonList(FilterOption.ALL_OTHER)})),
               tabType, null, elapsedRealtime, 9);
      // BUSINESS, CREATOR and NEW_FOLLOWER each pair their own ALL_* option with ALL_OTHER, making
      // two groups.
      case BUSINESS:
         return new MessageRequestPageKey.Filter(new MessageRequestPageKey.FilterIdentifier(tabType,
               _0zQS.LJIIJJI(new List[]{Collections.singletonList(FilterOption.ALL_BUSINESS),
               Collections.singletonList(FilterOption.ALL_OTHER)})), tabType, null, elapsedRealtime, 9);
      case CREATOR:
         return new MessageRequestPageKey.Filter(new MessageRequestPageKey.FilterIdentifier(tabType,
               _0zQS.LJIIJJI(new List[]{Collections.singletonList(FilterOption.ALL_CREATORS),
               Collections.singletonList(FilterOption.ALL_OTHER)})), tabType, null, elapsedRealtime, 9);
      case NEW_FOLLOWER: {
         MessageRequestPageKey.FilterIdentifier identifier = new MessageRequestPageKey.FilterIdentifier(tabType,
               _0zQS.LJIIJJI(new List[]{Collections.singletonList(FilterOption.ALL_FOLLOWER),
               Collections.singletonList(FilterOption.ALL_OTHER)}));
         return new MessageRequestPageKey.Filter(identifier, tabType, null, elapsedRealtime, 9);
      }
      // AI_REPLIED builds exactly the same identifier as default, through the four-argument
      // constructor with null in place of option groups.
      case AI_REPLIED: {
         MessageRequestPageKey.FilterIdentifier identifier = new MessageRequestPageKey.FilterIdentifier(tabType, null, 2, null);
         return new MessageRequestPageKey.Filter(identifier, tabType, null, elapsedRealtime, 9);
      }
      default: {
         MessageRequestPageKey.FilterIdentifier identifier = new MessageRequestPageKey.FilterIdentifier(tabType, null, 2, null);
         return new MessageRequestPageKey.Filter(identifier, tabType, null, elapsedRealtime, 9);
      }
      }
   }
}
