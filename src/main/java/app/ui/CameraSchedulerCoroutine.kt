package app.ui

import kotlinx.coroutines.channels.consumeEach

suspend fun CameraSchedulerCoroutine(owner: CameraSchedulerOwner) {
    TraceSection.begin("IMCameraCoreScheduler@e2e2.<init>\$1")
    // Each queued entry pairs an argument with the suspend action that handles it
    owner.channel.consumeEach { (argument, action) -> action(argument) }
    // Reached only once the channel is closed, since consumeEach suspends until then.
    TraceSection.end("IMCameraCoreScheduler@e2e2.<init>\$1")
}
