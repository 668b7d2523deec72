/*
 * Runs the search-request validation held by the ability and reports the outcome to the bridge
 * caller through the completion block, in a result model created for the method's container id.
 * Any throwable raised in the try, including a failed cast of the returned pair, becomes a failure
 * result carrying the exception message.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility

class MixInsertCardCoroutine(
    private val ability: IMixVSearchAbility,
    private val showCardParams: ShowCardParams,
    private val method: EcSearchInsertCardAbility,
    private val block: CompletionBlock<EcSearchInsertCardResult>,
) {
    suspend operator fun invoke() {
        try {
            val pair = ability.validateSearchRequest(showCardParams)
            BridgeCallbacks.complete(
                block,
                ModelFactory.create(
                    EcSearchInsertCardResult::class.java,
                    method.IBridgeSdkContext?.containerID
                ).apply {
                    // Both pair elements are cast unchecked, so a value of another type throws
                    // here and is reported by the catch block.
                    success = pair.first as Boolean
                    message = pair.second as String
                }
            )
        } catch (e: Throwable) {
            // The message may be null when the throwable carries none.
            BridgeCallbacks.complete(
                block,
                ModelFactory.create(
                    EcSearchInsertCardResult::class.java,
                    method.IBridgeSdkContext?.containerID
                ).apply { success = false; message = e.message }
            )
        }
    }
}
