/*
 * Awaits the deferred alias fetch and hands its outcome to the alias service. A success stores the
 * response with true, and a failure stores null with false.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.alias.AliasListResponse
import com.ss.android.ugc.ur.alias.IAliasService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class AliasListRequestCoroutine(val aliasInfoDeferred: Deferred<Result<AliasListResponse>>    ) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      TraceLogger.begin("AliasFetchRequestLegoTask@12a4.requestAliasList\$1");
      // This suspends until the fetch finishes, so the trace span also covers the wait.
      val result: Result<AliasListResponse> = aliasInfoDeferred.await();
      if (result.isSuccess) {
         val response: AliasListResponse = result.getOrThrow();
         ServiceManager.get().getService(IAliasService::class.java).setAliasList(response, true);
      }

      // Only one of the two branches runs, since a Result holds either a value or an exception.
      val error: Throwable? = result.exceptionOrNull();
      if (error != null) {
         ServiceManager.get().getService(IAliasService::class.java).setAliasList(null, false);
      }

      TraceLogger.end("AliasFetchRequestLegoTask@12a4.requestAliasList\$1");
   }
}
