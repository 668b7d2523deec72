/*
 * Looks up cached token info for a uid, using the uid cached for the default package when the
 * given one is empty. When a default package exists, the query runs on its own executor and is
 * waited on for up to timeoutMillis. A result, a timeout or any other exception each dispatch a
 * different delivery object on the main dispatcher, and that object hands a TokenInfo to callback.
 * Without a default package, the missing-app outcome is reported and a no-app delivery is
 * dispatched instead.
 */
package app.ui

import android.content.Context
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal suspend fun CoroutineContextHolder.fetchCachedTokenInfo(
    context: Context,
    uid: String,
    needCheckEnvDeviceId: Boolean,
    needValidateToken: Boolean,
    timeoutMillis: Long,
    callback: (TokenInfo) -> Unit,
    authAppId: String,
    extra: Boolean?
) {
    val tag = "OneTapLoginTokenApi"
    Logger.d(tag, "getCachedTokenInfoHelper start, current thread: ${Thread.currentThread().name}")
    val startTime = System.currentTimeMillis()

    val allowedPackages: List<String> = AccountCacheHelper.ALLOWED_TT_PACKAGES
    val defaultTtPackage = AccountCacheHelper.getDefaultTTPackage(context)
    var effectiveUid = uid
    // An empty uid is replaced by the uid cached for the default package, or by an empty string
    // when none is cached, so effectiveUid is never null.
    if (effectiveUid.isEmpty()) {
        effectiveUid = AccountCacheHelper.getCacheUid(context, defaultTtPackage) ?: ""
    }

    if (defaultTtPackage != null) {
        // callInitiationTime marks the submission moment, while startTime also covers the uid
        // lookup above.
        val callInitiationTime = System.currentTimeMillis()
        val executor = ThreadHelper.createExecutor()
        // The query runs on its own executor so that it can be bounded by timeoutMillis.
        val future = executor.submit(
            Callable<TokenInfo> {
                OneTapLoginTokenUtils.queryCachedTokenInfo(
                    callInitiationTime,
                    laterPackage = defaultTtPackage,
                    context,
                    needCheckEnvDeviceId,
                    effectiveUid,
                    needValidateToken,
                    startTime,
                    authAppId,
                    extra
                )
            }
        )
        try {
            // Blocks the calling thread for at most timeoutMillis; for example, with 3000 a query
            // needing 5000 ms ends in TimeoutException.
            val result = future.get(timeoutMillis, TimeUnit.MILLISECONDS)
            CoroutineLauncher.runWithContext(
                CoroutineDispatchers.mainDispatcher,
                CachedTokenInfoDelivery(callback, result)
            )
        } catch (e: TimeoutException) {
            // cancel(true) interrupts the query thread if the task has started, so a late result
            // is never delivered.
            future.cancel(true)
            Logger.e(tag, "timeout querying content resolver")
            CoroutineLauncher.runWithContext(
                CoroutineDispatchers.mainDispatcher,
                CachedTokenTimeoutDelivery(needCheckEnvDeviceId, effectiveUid, needValidateToken, startTime, callback, authAppId)
            )
        } catch (e: Exception) {
            // Other failures, including an ExecutionException wrapping whatever the query threw,
            // land here and are delivered with extra.
            Logger.e(tag, "error querying content resolver: ${e.message}")
            CoroutineLauncher.runWithContext(
                CoroutineDispatchers.mainDispatcher,
                CachedTokenErrorDelivery(needCheckEnvDeviceId, effectiveUid, needValidateToken, startTime, callback, authAppId, extra)
            )
        } finally {
            // Runs on every path, so the executor created for this one task is shut down each
            // time.
            executor.shutdown()
        }
    } else {
        // Reports the missing-app code with the time elapsed since startTime before the callback
        // is dispatched.
        OneTapLoginTokenUtils.reportCachedTokenResult(
            needCheckEnvDeviceId,
            0,
            "",
            needValidateToken,
            System.currentTimeMillis() - startTime,
            LoginErrorCode.NO_AVAILABLE_TT_INSTALLED.errorCode,
            "no available tiktok not installed",
            null
        )
        CoroutineLauncher.runWithContext(
            CoroutineDispatchers.mainDispatcher,
            CachedTokenNoTiktokDelivery(authAppId, effectiveUid, null, callback)
        )
    }
}
