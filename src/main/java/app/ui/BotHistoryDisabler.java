/*
 * Collects the ids of the bots whose info has disableHistory set and adds them to the shared
 * RetryHelper.disabledBotIds collection.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotSettingResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BotHistoryDisabler {
   public static final void disableHistoryBots(TakoBotSettingResponse response) {
      // botInfos is iterated directly, so it must not be null.
      List items = response.botInfos;
      Collection disabledInfos = (Collection)(new ArrayList());
      Iterator infoIterator = items.iterator();

      while(infoIterator.hasNext()) {
         Object info = infoIterator.next();
         if (((TakoBotInfo)info).disableHistory) {
            disabledInfos.add(info);
         }
      }

      items = (List)disabledInfos;
      // The id list is pre-sized from the filtered list, and each id is boxed to Long before it is
      // added.
      Collection botIds = (Collection)(new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10)));
      Iterator idIterator = items.iterator();

      while(idIterator.hasNext()) {
         botIds.add(Long.valueOf(((TakoBotInfo)idIterator.next()).botId));
      }

      items = (List)botIds;
      // An empty result skips addAll, so the shared collection is untouched when no bot has
      // history disabled.
      if (!items.isEmpty()) {
         RetryHelper.disabledBotIds.addAll(items);
      }

   }
}
