/*
 * Opens the live shopping bag from a bridge call. After rejecting null params, it reads the string
 * params with defaults, then reads the scene from the room info. Scene 0 or 1 posts a
 * FlipCardEvent on the event bus. Any other scene parses shop_bag_params and hands an
 * OpenBagRunnable to an executor. Success is returned as soon as the event is posted or the task
 * is queued, not once the bag is open.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility

class OpenLiveBagAction(
    private val ability: ISeaLiveContextAbility
) : ActionHandler {
    override suspend fun handle(params: Map<String, Any?>?): SeaActionResult {
        return try {
            if (params == null) {
                return ActionError(OpenBagErrorCode.INVALID_INPUT_PARAMS.code, OpenBagErrorCode.INVALID_INPUT_PARAMS.message, null)
            }
            // A missing key or a non-string value yields the default, so a numeric room_id becomes
            // "".
            val roomId = getStringOrDefault("room_id", "", params)
            val schema = getStringOrDefault("schema", "", params)
            val enterFrom = getStringOrDefault("enter_from", "", params)
            val bagParam = getStringOrDefault("shop_bag_params", "{}", params)
            val scene = ability.roomInfo.getData("scene", DataSource3.NATIVE, emptyMap())
            if (scene == 0 || scene == 1) {
                EventBus2.post(FlipCardEvent(roomId, enterFrom, null, null))
            } else {
                // Unparseable bag params become an empty map instead of failing the action.
                val bagParams = try {
                    JsonMapUtils6.jsonToMap(bagParam)
                } catch (e: Throwable) {
                    emptyMap()
                }
                val handler = ability.eventCenter.getProvider().getAbility(SeaLiveAbilityListener::class.java) ?: return ActionError(
                    ActionErrorCode.OPEN_LIVE_BAG_ERROR_NO_HANDLER.code,
                    ActionErrorCode.OPEN_LIVE_BAG_ERROR_NO_HANDLER.message,
                    null
                )
                // The runnable runs on the executor after handle has already returned.
                ExecutorHolder11.getExecutor().execute(
                    OpenBagRunnable(
                        handler,
                        roomId,
                        schema.ifEmpty { null },
                        enterFrom,
                        bagParams
                    )
                )
            }
            ActionSuccess()
        } catch (e: Throwable) {
            ActionError(
                ActionErrorCode.OPEN_LIVE_BAG_ERROR_EXCEPTION.code,
                e.message ?: ActionErrorCode.OPEN_LIVE_BAG_ERROR_EXCEPTION.message,
                null
            )
        }
    }

    companion object {
        @JvmStatic
        fun getStringOrDefault(
            key: String,
            default: String,
            bridgeParams: Map<String, Any?>
        ): String {
            // With params {"room_id": 42}, the cast fails and the default is returned.
            return bridgeParams[key] as? String ?: default
        }
    }
}
