package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun profileRecOnStart() {
	TraceLogger.begin("ProfileRecFragment@2b20.onStart$1")
	// Four rounds of a short pause followed by a main-thread step.
	repeat(4) {
		delay(50)
		withContext(Dispatchers.Main) {
			onStartRepeatedStep()
		}
	}
	// The final step runs at least 400ms after start: four 50ms pauses, then 200ms.
	delay(200)
	withContext(Dispatchers.Main) {
		onStartFinalStep()
	}
	TraceLogger.end("ProfileRecFragment@2b20.onStart$1")
}
