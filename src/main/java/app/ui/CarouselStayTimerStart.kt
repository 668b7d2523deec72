/*
 * Waits from now until the timer's deadline, then passes position to onSwitch; a deadline already
 * past switches at once.
 */
package app.ui

import kotlinx.coroutines.delay

public suspend fun start(timer: CarouselStayTimer, now: Long, position: Int) {
    TraceSection.begin("CarouselStayTimer@4e10.start\$1")
    delay(timer.deadline - now)
    timer.onSwitch.invoke(position)
    TraceSection.end("CarouselStayTimer@4e10.start\$1")
}
