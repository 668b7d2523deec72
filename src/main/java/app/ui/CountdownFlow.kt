package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the time left until endTime once per second while it is not negative.
public suspend fun FlowCollector<Long>.createCountdownFlow(endTime: Long, useCase: LeagueMatchCountdownTimerUseCaseImpl) {
    TraceSection.begin("LeagueMatchCountdownTimerUseCaseImpl@3f0e.createCountdownFlow\$1")
    var remaining = endTime - useCase.currentTime()
    // An endTime already in the past emits nothing.
    while (remaining >= 0) {
        emit(remaining)
        delay(1000L)
        // Recomputed from the clock rather than decremented, so time lost to suspension doesn't
        // accumulate.
        remaining = endTime - useCase.currentTime()
    }
    TraceSection.end("LeagueMatchCountdownTimerUseCaseImpl@3f0e.createCountdownFlow\$1")
}
