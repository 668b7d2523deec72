/*
 * Scrolls a carousel through the shared scope holder inside a trace section, passing a fixed first
 * argument of 1 and the stored index second.
 */
package app.ui

class CarouselResetContinuation(
    private val scopeHolder: CoroutineScopeHolder,
    private val index: Int,
) {
    suspend fun execute() {
        TraceSection.begin("HorizontalCarouselKt@558d.Panel\$7\$4\$1\$1")
        scopeHolder.scrollTo(1, index)
        TraceSection.end("HorizontalCarouselKt@558d.Panel\$7\$4\$1\$1")
    }
}
