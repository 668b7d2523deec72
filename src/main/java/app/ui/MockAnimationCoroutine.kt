/*
 * Waits one second inside a traced section, then builds a mock entrance from the given data and,
 * if one was built, logs the scenario name and passes it to the callback.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun triggerMockAnimationWithDelay(
    service: MockAnimationStrategy,
    entryData: RankEntranceManager2,
    scenario: AnimationScenario,
    callback: ResultCallback56
) {
    TraceLogger.begin("MockAnimationServiceImpl@3f3a.triggerMockAnimationWithDelay\$1")
    delay(1000)

    val entrance = service.buildEntrance(entryData)
    if (entrance != null) {
        logger25.log("MockAnimationServiceImpl", "Mock entrance data created and callback invoked for scenario: ${scenario.name}")
        callback.onResult(entrance)
    }

    TraceLogger.end("MockAnimationServiceImpl@3f3a.triggerMockAnimationWithDelay\$1")
}
