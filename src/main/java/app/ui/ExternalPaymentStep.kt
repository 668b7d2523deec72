/*
 * Runs one order step that opens an external payment for the order's region. The config's region
 * map decides whether the channel is used. When it is, the step logs tracking events, fetches a
 * token from the channel and launches the channel's flow; otherwise it passes as a success. The
 * action result then maps to a PENDING state with a created event flow, a CANCELLED state with no
 * flow, or an ExternalPaymentException.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.flow.Flow

class ExternalPaymentStep(
    val channel: IapChannel,
    val configProvider: RuntimeEnv,
) : OrderStep<OrderState> {
    override val name: String
        get() = "launch_external_payment"

    override suspend fun perform(state: OrderState): Pair<OrderState, Flow<IAPAppEvent>?> {
        // The region is uppercased so that "us" and "US" look up the same map entry. A region with
        // no entry gives null, which is handled like false.
        val region = (state.payload.region.value as String).uppercase()
        val regionMap = configProvider.config.regionMap
        val enable = regionMap[region]

        val uriBuilder = UriProtector.parse(state.payload.url.value as String).buildUpon()
        if (enable == true) {
            val sessionId = state.payload.sessionId
            val eventParams = {
                mapOf("region" to region, "session_id" to sessionId)
            }
            configProvider.eventSink.onResult(
                EventWrapper(
                    ExternalPaymentTokenTracker,
                    eventParams
                )
            )
            val token = channel.getExternalPaymentToken(region)
            uriBuilder.appendQueryParameter("external_transaction_token", token).build()
            val eventParams2 = {
                mapOf("region" to region, "session_id" to sessionId)
            }
            configProvider.eventSink.onResult(
                EventWrapper(
                    ExternalPaymentLaunchTracker,
                    eventParams2
                )
            )
        }
        // Only an exact true launches the channel. False or a missing region gets a success with
        // code 0, so the step still moves to PENDING.
        val actionResult = when (enable) {
            true -> channel.launchExternalPayment(
                region = region,
                activity = state.request.activity,
                identifierUrl = state.payload.launchParam.value as String
            )

            else -> SuccessActionResult(0, "By Pass Channel External Payment ")
        }

        return when (actionResult) {
            is SuccessActionResult -> {
                val event = configProvider.rawEventSource.createdSource(
                    state.request.activity,
                    uriBuilder.toString()
                )
                Pair(state.withState(DraftStatus.PENDING), event)
            }

            is CancelledActionResult -> {
                Pair(state.withState(DraftStatus.CANCELLED), null)
            }

            is ErrorActionResult -> {
                // Errors leave this step as an exception carrying the channel's name and the
                // action's code and message, so no state is returned.
                throw ExternalPaymentException(
                    channelName = state.payload.channel.channelName,
                    errorCode = actionResult.resultCode,
                    errorMsg = actionResult.message
                )
            }
        }
    }
}
