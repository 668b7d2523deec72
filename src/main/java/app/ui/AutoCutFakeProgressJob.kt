/*
 * Reports a progress value after every interval while the component's fake progress callback stays
 * set.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal fun autoCutFakeProgressJob(
   component: AutoCutAnchorComponent,
   intervalMillis: Long,
   onProgress: (Float) -> Unit
): suspend CoroutineScope.() -> Unit = {
   MethodTrace.begin("AutoCutTemplateComponent@6a42.fakeProgress${"$"}1")
   var index = 0
   while (component.fakeProgressCallback != null) {
      // The wait comes before each report, so the first value, 0, arrives one interval in.
      DelayHelper.delay(intervalMillis)
      onProgress(index.toFloat())
      // The loop stops after reporting 99, so the values run from 0 to 99.
      if (++index >= 100) break
   }
   MethodTrace.end("AutoCutTemplateComponent@6a42.fakeProgress${"$"}1")
}
