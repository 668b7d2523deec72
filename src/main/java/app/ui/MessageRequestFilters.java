/*
 * Chooses the default tab, ALL_WITHOUT_STORY_REACTIONS when the story-to-DM filter experiment is
 * enabled and ALL otherwise, and tests for those two all-inbox tabs.
 */
package app.ui;

import X._0zQ9;

public final class MessageRequestFilters {
   public static final TabType11 defaultFilter() {
      return !StoryToDmFilterExp.INSTANCE.isFilterEnabled() ? TabType11.ALL : TabType11.ALL_WITHOUT_STORY_REACTIONS;
   }

   public static final boolean isAllType(TabType11 tabType) {
      TabType11[] allTypes = new TabType11[2];
      allTypes[0] = TabType11.ALL;
      allTypes[1] = TabType11.ALL_WITHOUT_STORY_REACTIONS;
      return _0zQ9.LJLIIL(allTypes).contains(tabType);
   }
}
