/*
 * Starts a trace, then suspends while collecting the LoadingAssem's state flow into
 * StickerStateCollector, so each new state is handed to that collector.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.LoadingAssem

class OnActualViewCreatedCoroutine(
    private val assem: LoadingAssem
){
    suspend operator fun invoke() {
        TraceLogger.begin("LoadingAssem@66c6.onActualViewCreated$1$3")
        // Collecting never completes normally
        assem.getStateFlow().collect(StickerStateCollector)
    }
}
