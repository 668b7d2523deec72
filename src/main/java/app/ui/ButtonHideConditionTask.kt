package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ButtonHideConditionTask {
    suspend fun hideButtonIfConditionMet(): Boolean {
        // a null result (e.g. a timed-out query) counts as true
        return CoroutineScope(Dispatchers.IO).async {
            SqlTimeoutQueryTask().run()
        }.await() as Boolean? ?: true
    }
}
