package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8FakeAutoplayMobAssem

class FakeAutoplayLoopCoroutine(private val assem: Lemon8FakeAutoplayMobAssem) {
    suspend fun run() {
        // The first tick also waits the full 1700 ms.
        DelayHelper2.delay(1700L)
        // Notifies every listener each 1700 ms until the coroutine is cancelled.
        while (true) {
            // listeners is read again on each tick.
            for (l in assem.listeners) {
                l.onAutoplayTick()
            }
            DelayHelper2.delay(1700L)
        }
    }
}
