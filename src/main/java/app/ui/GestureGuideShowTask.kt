/*
 * Suspends for 3000 ms, then hides the tap guide; if the coroutine is cancelled during the wait,
 * the guide is not hidden.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun gestureGuideShowTask(guideHelper: TapGuideHelper) {
	TraceSection.begin("GestureGuideHelper@31ab.show\$1")
	delay(3000L)
	guideHelper.hideGuide()
	TraceSection.end("GestureGuideHelper@31ab.show\$1")
}
