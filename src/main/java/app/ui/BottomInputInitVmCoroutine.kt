package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import kotlinx.coroutines.CoroutineScope

/**
 * initVM 中启动的收集协程，共享流不会结束。
 */
internal fun BottomInputAssem.collectInputEvents(): suspend CoroutineScope.() -> Unit = {
    InputEventHub.events.collect { event -> handleInputEvent(event) }
}
