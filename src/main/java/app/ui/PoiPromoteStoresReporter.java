/*
 * Turns one promote-stores search outcome into at most one sendSearchPoiResult event. It reads the
 * elapsed time, session id, page token and zero-based page index from the request, and picks the
 * event type by whether a token exists. The result code decides the payload: -1 sends empty lists
 * without a wrapper, 0 sends the returned place ids with rankings and keyword, and 1 sends empty
 * lists but keeps the log id, keyword and cache fields. Codes 0 and 1 with a null wrapper, and any
 * other code, send nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiMobParam;
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi;

import java.util.ArrayList;
import java.util.List;

public final class PoiPromoteStoresReporter {
   public static final PoiPromoteStoresReporter INSTANCE = new PoiPromoteStoresReporter();

   public static void reportSearchResult(int resultCode, CreatorSearchRequest request, List rankings, String keyword, PoiSearchApi.PoiSearchResultWrapper wrapper) {
      // Milliseconds since the request began. For example, a start of 1000 and a current time of
      // 1350 give 350.
      long usedTime = System.currentTimeMillis() - request.startTime;
      PoiSearchItem searchItem = request.searchItem;
      PoiSearchSession session;
      Long sessionId;
      // The session id is null when either the search item or its session is missing.
      if (searchItem != null && (session = searchItem.session) != null) {
         sessionId = session.sessionId;
      } else {
         sessionId = null;
      }

      String eventType;
      // Only a null token picks promote_store_poi here. An empty-string token still picks
      // promote_store_poi_search.
      if (request.urlCursor.token == null) {
         eventType = "promote_store_poi";
      } else {
         eventType = "promote_store_poi_search";
      }

      PageCursor cursor;
      String enterFrom;
      String pageToken;
      int index;
      Integer awemeType;
      // The AI service flag is reported as 0 in every branch.
      Integer aiServiceFlag = 0;
      PoiMobParam mobParam;
      PoiSearchApi.PoiSearchResult result;
      String logId;
      Boolean isCacheSearch;
      switch(resultCode) {
      case -1: {
         mobParam = request.mobParam;
         enterFrom = mobParam != null ? mobParam.getEnterFrom() : null;
         cursor = request.urlCursor;
         pageToken = cursor.token;
         // A null token is sent as an empty string.
         if (pageToken == null) {
            pageToken = "";
         }

         // Page minus one, so page 1 is sent as index 0.
         index = cursor.page - 1;
         EmptyItemList emptyPoiList = EmptyItemList.INSTANCE;

         mobParam = request.mobParam;
         awemeType = mobParam != null ? mobParam.getAwemeType() : null;
         mobParam = request.mobParam;
         // Sends 0 in the fourth position, empty lists for ids and rankings, and null for log id,
         // keyword and cache flag. The session cache value is 0.
         PoiEvents.sendSearchPoiResult(enterFrom, eventType, pageToken, 0, index, usedTime, emptyPoiList, null, emptyPoiList, null, sessionId, awemeType, aiServiceFlag, mobParam, null, 0, "", "", 0);
         break;
      }
      case 0: {
         // With no wrapper there is nothing to report, so no event is sent.
         if (wrapper == null) {
            return;
         }

         mobParam = request.mobParam;
         enterFrom = mobParam != null ? mobParam.getEnterFrom() : null;
         cursor = request.urlCursor;
         pageToken = cursor.token;
         if (pageToken == null) {
            pageToken = "";
         }

         index = cursor.page - 1;
         result = wrapper.poiSearchResult;
         List<PoiData> poiList;
         List poiIds;
         // Collects each place's id in list order, with a null id sent as an empty string. A
         // missing result or list gives an empty list instead.
         if (result != null && (poiList = result.getPoiList()) != null) {
            ArrayList ids = new ArrayList(CollectionUtils.collectionSizeOrDefault(poiList, 10));
            poiIds = ids;

            for (PoiData item : poiList) {
               String poiId = item.getPoiId();
               if (poiId == null) {
                  poiId = "";
               }

               ids.add(poiId);
            }
         } else {
            poiIds = EmptyItemList.INSTANCE;
         }

         result = wrapper.poiSearchResult;
         logId = result != null ? result.getLogId() : null;

         // Null rankings are sent as an empty list.
         if (rankings == null) {
            rankings = EmptyItemList.INSTANCE;
         }

         mobParam = request.mobParam;
         awemeType = mobParam != null ? mobParam.getAwemeType() : null;
         mobParam = request.mobParam;
         result = wrapper.poiSearchResult;
         // The cache flag is null when the wrapper carries no result.
         isCacheSearch = result != null ? result.isCacheForSearch() : null;
         int useSessionCache = wrapper.useSessionCache;
         PoiEvents.sendSearchPoiResult(enterFrom, eventType, pageToken, 1, index, usedTime, poiIds, logId, rankings, keyword, sessionId, awemeType, aiServiceFlag, mobParam, isCacheSearch, useSessionCache, "", "", 0);
         break;
      }
      case 1: {
         if (wrapper == null) {
            return;
         }

         mobParam = request.mobParam;
         enterFrom = mobParam != null ? mobParam.getEnterFrom() : null;
         cursor = request.urlCursor;
         pageToken = cursor.token;
         if (pageToken == null) {
            pageToken = "";
         }

         index = cursor.page - 1;
         // Unlike code -1, this branch keeps the log id, keyword, cache flag and session cache
         // value from the wrapper, but still sends empty id and ranking lists.
         EmptyItemList emptyPoiList = EmptyItemList.INSTANCE;
         result = wrapper.poiSearchResult;
         logId = result != null ? result.getLogId() : null;

         mobParam = request.mobParam;
         awemeType = mobParam != null ? mobParam.getAwemeType() : null;
         mobParam = request.mobParam;
         result = wrapper.poiSearchResult;
         isCacheSearch = result != null ? result.isCacheForSearch() : null;
         int useSessionCache = wrapper.useSessionCache;
         PoiEvents.sendSearchPoiResult(enterFrom, eventType, pageToken, 0, index, usedTime, emptyPoiList, logId, emptyPoiList, keyword, sessionId, awemeType, aiServiceFlag, mobParam, isCacheSearch, useSessionCache, "", "", 0);
         break;
      }
      default:
         break;
      }

   }
}
