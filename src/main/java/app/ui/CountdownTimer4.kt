package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.AFwS240S0000000_14

class CountdownTimer4(val timeoutSeconds: Long, val onTimeout: () -> Unit) {

    // timeoutSeconds is an absolute time in seconds
    var remainingMillis: Long = timeoutSeconds * 1000 - System.currentTimeMillis()
    var job: Job? = null
    var started = false

    fun startCountdown(context: Context?) {
        val activity = context?.let(TuxDialogHelper::resolveHost)
        val fragment = (activity as? SafActivity2)?.let(FragmentFinder3::find) as? HostFragment

        job = if (fragment != null) {
            val scope = fragment.lifecycleScope
            CoroutineLauncher4.launch(scope, CoroutineDispatchers.mainDispatcher){
                delay(remainingMillis)
                if (isActive) {
                    onTimeout()
                }
            }
        } else {
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher)) {
                delay(remainingMillis)
                if (isActive) {
                    onTimeout()
                }
            }
        }.apply { invokeOnCompletion(AFwS240S0000000_14.`get$arr$`(458)) }
    }
}
