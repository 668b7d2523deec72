/*
 * Scrolls the holder to position (0, 0) inside a trace section.
 */
package app.ui

internal suspend fun CoroutineScopeHolder.scrollToStart() {
    SectionTrace.begin("MusicListComposableAssem@c9b0.MusicListComposable\$2\$1")
    scrollTo(0, 0)
    SectionTrace.end("MusicListComposableAssem@c9b0.MusicListComposable\$2\$1")
}
