/*
 * Registers the given event name with the registrar on the channel shared through the manager's
 * companion.
 */
package app.ui

/** `StreakJsEventManager` 中 registerJsEventSubscriber 启动的协程体。 */
internal class RegisterJsSubscriber {
    suspend fun run(eventName: String) {
        val channel = StreakJsEventManager.Companion.eventChannel
        StreakPetJsEventRegistrar.registerEvent(channel, eventName)
    }
}
