package app.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * 等待调试用的外部 core JS 加载完成
 */
fun externalCoreJsCoroutine(): suspend CoroutineScope.() -> String = {
    val deferred = CompletableDeferred<String>()
    DebugCoreJsLoader.load(ExternalCoreJsCallback(deferred))
    deferred.await()
}
