/*
 * Collects `deferredFlag` and reacts to each value only while `pendingCount` is above zero. A true
 * value refreshes items at (0, 0), and a false value scrolls to (0, 0). Trace sections wrap the
 * whole collection and each value.
 */
package app.ui

import com.ss.android.ugc.aweme.music.assem.list.MusicListComposableAssem

internal suspend fun MusicListComposableAssem.init(listState: CoroutineScopeHolder) {
    SectionTrace.begin("MusicListComposableAssem@c9b0.MusicListComposable\$5\$1")
    val flagFlow = deferredFlag
    FlowUtils2.collectWith(flagFlow) {
        SectionTrace.begin("MusicListComposableAssem@c9b0.MusicListComposable\$5\$1\$1")
        if (pendingCount > 0) {
            if (it) listState.refreshItems(0, 0)
            else listState.scrollTo(0, 0)
        }
        SectionTrace.end("MusicListComposableAssem@c9b0.MusicListComposable\$5\$1\$1")
    }
    SectionTrace.end("MusicListComposableAssem@c9b0.MusicListComposable\$5\$1")
}
