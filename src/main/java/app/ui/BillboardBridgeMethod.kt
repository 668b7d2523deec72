/*
 * Handles a bridge call that previews, deletes, updates or queries billboards on the widget held
 * by BillboardWidgetRef. handle first logs receipt and parses the billboard JSON into a list,
 * failing early through a toggle callback. It then routes on actionType. Each billboard action
 * logs one step per item, checks the widget's born time, and hands the list to the widget with an
 * action-specific callback that wraps the toggle callback. Delete and update run inside the
 * widget's own coroutine scope, while preview calls the widget directly. The query action answers
 * the completion block at once with the room id and a container type.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BillboardBridgeMethod : BaseBridgeMethod() {

    companion object {
        /**
         * Logs one step per billboard with source "jsb". A missing id becomes "" and a missing
         * type becomes -1. A null list logs nothing.
         */
        @JvmStatic
        fun billboardReport(
            stage: Int,
            event: String,
            journeyTraceId: String,
            containerType: Int,
            billboardItems: List<ECBillboard>?,
        ) {
            billboardItems?.forEach {
                EffectReporter.reportStep(
                    event = event,
                    journeyTraceId = journeyTraceId,
                    source = "jsb",
                    billboardId = it.billboardId.orEmpty(),
                    billboardType = it.billboardType ?: -1,
                    changeType = containerType,
                    stage = stage,
                )
            }
        }
    }

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeContext
    ) {
        // Any other param type makes this cast throw ClassCastException. After the cast, params is
        // smart-cast to BillboardParams for the rest of the method.
        params as BillboardParams
        // Logged before parsing, with stage equal to actionType, so every call is recorded,
        // including calls that later fail.
        EffectReporter.reportStep(
            "jsb_receive",
            source = "jsb",
            billboardId = "",
            stage = params.actionType.toInt(),
        )
        // Used for failures that happen before an action-specific callback exists: parse errors, a
        // null list and unknown actions.
        val toggleCallback = BillboardToggleCallback(params, callback)
        // A parse exception and a null result both end the call with onFail. Because parsing comes
        // first, even action 3, which never reads the list, fails when the billboard JSON is bad
        // or empty.
        val billboardItems = try {
            GsonHolderLite.get().fromJson<List<ECBillboard>>(
                params.billboard,
                ECBillboardListWildcardToken().type
            ) as List<ECBillboard>?
        } catch (e: Exception) {
            toggleCallback.onFail("billboard serialized fail. e: ${e.message}")
            return
        } ?: run {
            toggleCallback.onFail("billboardItems is null.")
            return
        }
        // Action codes are 0 preview, 1 delete, 2 update and 3 query. The logged stage differs
        // from the code: 0 logs stage 0 as billboard_get, 1 logs stage 2 as billboard_delete, and
        // 2 logs stage 2 as billboard_get.
        when (params.actionType) {
            0 -> {
                billboardReport(
                    0,
                    "billboard_get",
                    "",
                    params.containerType.toInt(),
                    billboardItems,
                )
                val containerType = params.containerType
                val previewCallback = PreviewBillboardCallback(
                    toggleCallback,
                    this@BillboardBridgeMethod,
                    billboardItems,
                    params
                )
                val daInfo = params.daInfo
                val bornTimeMs = params.bornTimeMs
                // A null reference or a null referent both skip to the "container is not ready"
                // failure at the end of this branch.
                val widget = BillboardWidgetRef.widgetRef?.get()
                if (widget != null) {
                    // The born-time check runs before any widget work, and its failure message
                    // carries bornTimeMs.
                    if (!BillboardWidgetRef.isBornTimeValid(widget, bornTimeMs, containerType)) {
                        previewCallback.onFail("born time invalid, bornTime$bornTimeMs")
                        return
                    }
                    // Runs on the calling thread; unlike delete and update, it is not launched in
                    // the widget scope.
                    widget.showBillboards(billboardItems, containerType, previewCallback, daInfo)
                    return
                }
                previewCallback.onFail("container is not ready, please check is in live room")
            }

            1 -> {
                billboardReport(
                    2,
                    "billboard_delete",
                    "",
                    params.containerType.toInt(),
                    billboardItems,
                )
                val containerType = params.containerType
                val deleteCallback = DeleteBillboardCallback(
                    toggleCallback,
                    this@BillboardBridgeMethod,
                    billboardItems,
                    params
                )
                val daInfo = params.daInfo
                val bornTimeMs = params.bornTimeMs
                val widget = BillboardWidgetRef.widgetRef?.get()
                if (widget != null) {
                    if (!BillboardWidgetRef.isBornTimeValid(widget, bornTimeMs, containerType)) {
                        deleteCallback.onFail("born time invalid, bornTime$bornTimeMs")
                        return
                    }
                    // A cancelled scope would drop the launched block, so failure is reported here
                    // instead of leaving the callback unanswered.
                    if (widget.scope.isActive) {
                        // launch returns at once, and the result reaches the bridge only through
                        // deleteCallback.
                        widget.scope.launch {
                            widget.removeBillboards(containerType, billboardItems, daInfo, deleteCallback)
                        }
                        return
                    }
                    deleteCallback.onFail("scope cancelled")
                    return
                }
                deleteCallback.onFail("container is not ready, please check are u in a live room")
            }

            2 -> {
                billboardReport(
                    2,
                    "billboard_get",
                    "",
                    params.containerType.toInt(),
                    billboardItems,
                )
                val containerType = params.containerType
                val showCallback = ShowBillboardCallback(
                    toggleCallback,
                    this@BillboardBridgeMethod,
                    billboardItems,
                    params
                )
                val daInfo = params.daInfo
                val bornTimeMs = params.bornTimeMs
                val widget = BillboardWidgetRef.widgetRef?.get()
                if (widget != null) {
                    if (!BillboardWidgetRef.isBornTimeValid(widget, bornTimeMs, containerType)) {
                        showCallback.onFail("born time invalid, bornTime$bornTimeMs")
                        return
                    }
                    if (widget.scope.isActive) {
                        widget.scope.launch {
                            // As with delete, the update runs later in the widget scope and
                            // reports through showCallback.
                            widget.updateBillboards(billboardItems, showCallback, daInfo)
                        }
                        return
                    }
                    showCallback.onFail("scope cancelled")
                    return
                }
                showCallback.onFail("container is not ready, please check is in live room")
            }

            3 -> {
                // The widget is looked up twice. roomId is null when no widget is held.
                val roomId = BillboardWidgetRef.widgetRef?.get()?.room?.idStr
                val widget = BillboardWidgetRef.widgetRef?.get()
                // "0" only when a widget exists and its widgetType is 0. Any other type, and no
                // widget at all, give "1".
                val containerType = if (widget != null && widget.widgetType == 0) "0" else "1"
                EffectReporter.reportStep(
                    "jsb_success",
                    source = "jsb",
                    billboardId = "",
                    stage = params.actionType.toInt(),
                )
                // Answers the raw completion block directly, bypassing toggleCallback, with the
                // message "default".
                callback.onSuccess(BillboardResult(roomId, containerType), "default")
            }

            else -> {
                // For example, actionType 5 fails with "invalid action type 5", after the receipt
                // log and parsing have already happened.
                toggleCallback.onFail("invalid action type ${params.actionType}")
            }
        }
    }
}
