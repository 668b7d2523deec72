/*
 * Handles each new product-info value for the subscription package dialog, but only while the
 * dialog view is still valid. It first fills the dialog's shared report parameters and logs the
 * scene. Then it picks exactly one outcome in a fixed order: subscribed status, then unsubscribed
 * status with a changed selection, then a non-empty product list, and otherwise the error state.
 * The first three outcomes run the shown action and return; only the error outcome sends a
 * performance error event and a failed report instead.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog

class DialogStateObserver<T>(
    val dialog: SubPackagePageDialog
) : Observer<T> {

    override fun onChanged(value: T) {
        // The value must be non-null whenever the view is valid, because it is dereferenced with
        // !! on the next use.
        val info = value as PgcSubscriptionProductInfo?
        if (dialog.isViewValid) {
            // Defaults to -1 when callbackData is missing; for example, a scene of 3 is logged as
            // "subScenario = 3".
            val subScenario = info!!.callbackData?.scene ?: -1
            // True only for scenes 1 and 3; a missing callbackData gives false.
            val isSubConflict = info.callbackData?.let { it.scene == 3 || it.scene == 1 } ?: false
            val reportParams = dialog.reportParams
            // When the map is null, all parameter filling is skipped, but the branches below still
            // run.
            if (reportParams != null) {
                reportParams["show_entrance"] = dialog.sourceParams.showEntrance
                reportParams["package_quantity"] = info.packageQuantity.toString()
                // Counts only products whose template is marked for display; for example, 3
                // products with one hidden give "2".
                val visibleCount = info.products.filter { it.templateInfo?.shouldDisplay == true }.size
                reportParams["plan_quantity"] = visibleCount.toString()
                if (isSubConflict) {
                    reportParams["extend_sub_entrance"] = dialog.sourceParams.showEntrance
                }
                reportParams["room_id"] = dialog.sourceParams.roomId
                reportParams["anchor_id"] = dialog.sourceParams.anchorId
                val templates = info.products.mapNotNull { it.templateInfo }
                val offerMode = PgcOfferDiscountHelper.discountMode
                // Offer labels are applied to converted templates only when the discount mode is
                // the string "0".
                if (offerMode == "0") {
                    val pgcList = templates.map { TemplateToPgcConverter.toPgcTemplateInfo(it) }
                    PgcOfferDiscountHelper.applyOfferLabels(pgcList)
                }
                reportParams["group_id"] = dialog.sourceParams.groupId ?: ""
                // An empty subscribe state falls back to the NOT_SUBSCRIBE state value.
                reportParams["subscribe_state"] = dialog.sourceParams.subscribeState.takeIf { it.isNotEmpty() }
                    ?: SubscribeState.NOT_SUBSCRIBE.state
            }
            LiveLogger.log("SubPackageNative", "subScenario = $subScenario")
            SubscribeTextHelper.resolveErrorScene(
                info.errorInfo?.code,
                info.products.size,
                dialog.pageStatus,
                info.callbackData
            )
            // The duration is measured once, before branching; for example, opened at 1000 ms and
            // now 3500 ms gives 2500.
            val durationMs = System.currentTimeMillis() - dialog.pageOpenTime
            val onShown = PackagePageShownAction(dialog, info, durationMs)
            // This check comes first, so a subscribed status wins even when products are
            // available.
            if (SubscriptionSceneUtils.isSubscribedStatus(dialog.pageStatus.planStatus)) {
                // Read from the view model's current LiveData value, not from info; it is null if
                // any link in the chain is missing.
                dialog.lastIapId = dialog.packageViewModel?.productInfoLiveData?.value?.callbackData?.pgcTemplateInfo?.iapId
                dialog.showSubscribedDialog(dialog.pageStatus.planStatus)
                onShown.invoke()
                return
            }
            // Applies only when the selection differs from the products; the same selection falls
            // through to the checks below.
            if (SubscriptionSceneUtils.isUnsubscribedStatus(dialog.pageStatus.planStatus) &&
                !PgcSubscriptionHelper.isSameProductSelection(dialog.sourceParams.selectedPlanIds, info.products)) {
                dialog.showUnsubscribedDialog(dialog.pageStatus.planStatus)
                dialog.refreshPlans()
                onShown.invoke()
                return
            }
            if (info.products.isNotEmpty()) {
                dialog.pageStatus.pageStatus = "available"
                dialog.pageStatus.reason = "available"
                dialog.reportParams?.let { params ->
                    params["future_sub_rank"] = (PgcSubscriberCountParser.parsePgcSubscriberCount(info.products) + 1).toString()
                }
                dialog.showAvailablePlans()
                onShown.invoke()
                return
            }
            // Reached only with an empty product list; flagOne is checked before flagTwo, so both
            // set gives "tpl_error".
            dialog.pageStatus.reason = when {
                info.callbackData?.flagOne == true -> "tpl_error"
                info.callbackData?.flagTwo == true -> "iap_error"
                else -> "unknown"
            }
            dialog.showErrorState(info.errorInfo)
            // Nothing is sent if there is no reporter; report parameters are merged after the
            // detail code and overwrite any key they share with it.
            EventHub.getReporter()?.onErrorReported(
                PerfErrorEvent(
                    dialog.hashCode(),
                    1,
                    info.errorInfo?.code?.toString() ?: "",
                    mutableMapOf("detail_error_code" to info.errorInfo?.code?.toString()).apply {
                        dialog.reportParams?.let { putAll(it) }
                    },
                    8
                )
            )
            val showEntrance = dialog.sourceParams.showEntrance
            val errorCode = info.errorInfo?.code
            val extras = dialog.reportParams
            val template = info.products.firstOrNull()?.templateInfo
            SubscriptionReporter.reportFailed(showEntrance, errorCode, extras, template)
        }
    }
}
