/*
 * Turns a bridge call into a billboard edit on the current fragment's billboard view, and suspends
 * until the view reports back. handle reads action_type, container_type, needClear and
 * track_params from the params, then branches on the container type. Type 0 goes through
 * loadBillboard with a BillboardEditCallback, while types 1 and 2 parse a JSON billboard list and
 * show it through a BillboardCallback3. Each callback resumes the suspended call with its result.
 * A missing view or list, or any thrown error, becomes an ActionError with the billboard error
 * code.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import kotlinx.coroutines.suspendCancellableCoroutine

class BillboardEditAction(
    private val ability: ISeaLiveContextAbility
) : ActionHandler {
    override suspend fun handle(params: Map<String, Any?>?): SeaActionResult {
        // The view is looked up only when a branch reads it, and only if the fragment is a
        // BillboardView. The same Lazy goes to BillboardEditCallback, so it acts on this same view
        // after success.
        val viewRef = lazy<SeaLiveBillboardView?> {
            ability.fragment?.let {
                (it as? BillboardView)?.getHoltView()
            }
        }
        // Values of the wrong type become null through as?. For example, a container_type sent as
        // a Long or as "0" falls to the else branch.
        val actionType = params?.get("action_type") as? Int
        val containerType = params?.get("container_type") as? Int
        val needClear = params?.get("needClear") as? Boolean
        // Missing or wrong-typed track params fall back to a freshly constructed default instance.
        val trackParams =
            params?.get("track_params") as? SeaLiveBillboardTrackParams2 ?: SeaLiveBillboardTrackParams2()
        return try {
            when (containerType) {
                0 -> {
                    // This check runs before suspending, so a missing view returns an error
                    // instead of leaving the continuation waiting forever.
                    viewRef.value ?: return ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code, "billboard view is null", null)
                    // The coroutine stays suspended until BillboardEditCallback resumes it from
                    // onSuccess or onFailure.
                    suspendCancellableCoroutine { continuation ->
                        val callback = BillboardEditCallback(
                            needClear,
                            continuation,
                            viewRef
                        )
                        viewRef.value?.loadBillboard(
                            0,
                            BillboardActionType.ACTION,
                            params,
                            trackParams,
                            actionType,
                            callback
                        )
                    }
                }

                // Both container types share this path and pass containerType on to the view
                // unchanged.
                1,2 -> {
                    val listItems = try {
                        // A billboards value that is not a String reaches Gson as null, and Gson
                        // returns null for a null input.
                        GsonHolder6.getGson().fromJson<List<BillboardItem>?>(
                            params?.get("billboards") as? String,
                            SeaLiveBillboardListType().type
                        )
                    } catch (e: Exception) {
                        return ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code, e.message ?: ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.message, null)
                    }

                    // Catches both a missing string and a JSON literal null.
                    if (listItems == null) {
                        return ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code, "billboard items is null", null)
                    }
                    viewRef.value ?: return ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code, "billboard view is null", null)
                    suspendCancellableCoroutine { continuation ->
                        val callback = BillboardCallback3(continuation)
                        val holtView = viewRef.value
                        // An action_type of 0 or 2 shows the billboards. Any other value,
                        // including a missing one, opens the billboard page instead.
                        if (actionType == 0 || actionType == 2) {
                            holtView?.showBillboards(
                                listItems,
                                containerType,
                                callback
                            )
                        } else {
                            holtView?.showBillboardPage(
                                listItems,
                                containerType,
                                callback
                            )
                        }
                    }
                }

                else -> {
                    // Any other or missing container type ends here without touching the view.
                    ActionError(
                        ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code,
                        "container type not support",
                        null
                    )
                }
            }
        } catch (e: Throwable) {
            // Throwables raised while suspended land here too, including a CancellationException
            // when the call is cancelled.
            ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code, e.message ?: ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.message, null)
        }
    }
}
