/*
 * Scrolls a carousel through the shared scope holder to an index and offset that are both fixed at
 * construction, bracketed by a trace section.
 */
package app.ui

class CarouselScrollContinuation(
    private val scopeHolder: CoroutineScopeHolder,
    private val index: Int,
    private val offset: Int,
) {
    suspend fun execute() {
        TraceSection.begin("HorizontalCarouselKt@558d.Panel\$7\$1\$1\$1")
        scopeHolder.scrollTo(index, offset)
        TraceSection.end("HorizontalCarouselKt@558d.Panel\$7\$1\$1\$1")
    }
}
