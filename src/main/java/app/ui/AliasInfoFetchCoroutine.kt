/*
 * Fetches the alias list from the alias service inside a trace span and returns it wrapped in a
 * Result, so a failed fetch comes back as a failed Result instead of being thrown out of the
 * coroutine.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.alias.AliasListResponse
import com.ss.android.ugc.ur.alias.IAliasService
import kotlinx.coroutines.CoroutineScope

class AliasInfoFetchCoroutine : suspend (CoroutineScope) -> Result<AliasListResponse> {
   override suspend fun invoke(scope: CoroutineScope): Result<AliasListResponse> {
      TraceLogger.begin("AliasFetchRequestLegoTask@12a4.getAliasInfoAsync\$aliasInfoDeferred\$1");
      // The timestamps are taken but not used.
      SystemClock.elapsedRealtime();

      val result: Result<AliasListResponse> = runCatching {
         val service: IAliasService = ServiceManager.get().getService(IAliasService::class.java);
         val response: AliasListResponse = service.fetchAliasList();
         // If checkValid throws, runCatching records that as a failure too.
         response.checkValid();
         response
      };

      SystemClock.elapsedRealtime();
      TraceLogger.end("AliasFetchRequestLegoTask@12a4.getAliasInfoAsync\$aliasInfoDeferred\$1");
      return result;
   }
}
