/*
 * Runs the consumption model load on a new IO-dispatched scope rather than the caller's scope. It
 * suspends until the continuation passed to InstantCloneLauncher.loadConsumptionModel is resumed.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the instant clone consumption model in the background and stores it into the given reference.
 */
class ConsumptionModelFetcher(
    private val parser: InstantCloneLauncher,
    private val context: Context,
    private val consumptionModelRef: Ref.ObjectRef<InstantCloneConsumptionModel?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is only assigned after resumption, so if the continuation is never
        // resumed, the caller stays suspended and the reference is not touched.
        consumptionModelRef.element = suspendCancellableCoroutine<InstantCloneConsumptionModel?> { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                parser.loadConsumptionModel(context, continuation)
            }
        }
    }
}
