/*
 * Posts a StreakPetEvent by emitting it on the service's mutableEvents flow, suspending until emit
 * returns, within a trace section.
 */
package app.ui

internal suspend fun PostStreakPetEventCoroutine(
    emissionOnEventLoss: com.ss.android.ugc.aweme.im.streak.impl.pet.StreakPetEventService,
    interval: StreakPetEvent
) {
    TraceSection.begin("StreakPetEventService@a6c3.postEvent\$1")
    var service = emissionOnEventLoss
    var event = interval
    service.mutableEvents.emit(event)
    TraceSection.end("StreakPetEventService@a6c3.postEvent\$1")
}
