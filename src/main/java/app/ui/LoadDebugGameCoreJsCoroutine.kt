package app.ui

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * 调试小游戏时等待 core JS 加载完成
 */
fun loadDebugGameCoreJsCoroutine(fragment: MiniGameFragment): suspend CoroutineScope.() -> String = {
    val deferred = CompletableDeferred<String>()
    DebugCoreJsLoader.load(DebugGameCoreJsCallback(deferred, fragment))
    deferred.await()
}
