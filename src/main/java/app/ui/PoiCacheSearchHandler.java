/*
 * Looks up a cached search result for the request's latitude, longitude, page token and extra
 * data. On a hit it copies the request with the cached result in one of two slots, chosen by
 * whether this is the first page. The request is then passed to a new PoiFetchWorker.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi;

public final class PoiCacheSearchHandler implements PoiFetcher {
    @Override
      public final Object handle(CreatorSearchRequest searchRequest, Continuation<? super FetchResult> continuation) {
      PoiSearchCache cache = searchRequest.cache;
      String token = searchRequest.urlCursor.token;

      PoiSearchApi.PoiSearchResultWrapper cachedResult =
              cache.getCachedResult(searchRequest.latitude, searchRequest.longitude, token, searchRequest.extra);

      if (cachedResult != null) {
         String currentToken = searchRequest.urlCursor.token;
         // A null or empty token counts as the first page. For example, a token of "" takes the
         // first branch and "abc" takes the second.
         boolean isFirstPage = currentToken == null || currentToken.length() == 0;
         if (isFirstPage) {
            // 第一页缓存命中
            searchRequest = CreatorSearchRequest.copy$default(
                    searchRequest,
                    null,
                    cachedResult,
                    131071
            );
         } else {
            // 后续页缓存命中
            searchRequest = CreatorSearchRequest.copy$default(
                    searchRequest,
                    cachedResult,
                    null,
                    196607
            );
         }
      }

      // Runs on both a hit and a miss. On a miss, the request reaches the worker unchanged.
      return new PoiFetchWorker().fetch(searchRequest, continuation);
   }
}
