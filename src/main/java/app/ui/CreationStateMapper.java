/*
 * Ignores the current state and maps a SearchEntranceSource action to a new SearchEntranceInfo. It
 * copies eleven fields in order and passes 3662 last.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class CreationStateMapper extends LambdaBase implements Function2 {
   public CreationStateMapper() {
      super(2);
   }

   @Override
   public final Object invoke(Object state, Object action) {
      // The cast throws ClassCastException for any other action type, and a null action fails on
      // the first field read.
      SearchEntranceSource source = (SearchEntranceSource)action;
      String keyword = source.keyword;
      String enterFrom = source.enterFrom;
      boolean isFromHistory = source.isFromHistory;
      boolean showTabs = source.showTabs;
      boolean hasHint = source.hasHint;
      String hintWord = source.hintWord;
      String requestId = source.requestId;
      boolean isAutoSearch = source.isAutoSearch;
      String extra = source.extra;
      String tabName = source.tabName;
      String tabType = source.tabType;
      return new SearchEntranceInfo(keyword, enterFrom, isFromHistory, showTabs, hasHint, hintWord,
              requestId, isAutoSearch, extra, tabName, tabType, 3662);
   }
}
