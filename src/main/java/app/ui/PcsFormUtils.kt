/*
 * Reads a form view-model to build field metrics and send tracking events. buildSummary counts
 * fields and privacy consents for the submit metrics. reportClick logs which fields hold values.
 * reportSubmitResult sends a result event built from the view-model's track context.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm

object PcsFormUtils {
    fun buildSummary(vm: PcsFormVm): app.ui.PcsFormFieldMetrics {
        val formFields = vm.formFields().orEmpty()
        val privacyPolicyItem = vm.state.contentList.firstOrNull {
            it is PcsFormPrivacyPolicyItem
        } as? PcsFormPrivacyPolicyItem
        val consent = privacyPolicyItem?.disclaimer
        val consents = consent?.consents
        // Consents count only when a privacy-policy item with a disclaimer and a consent list
        // exists, and otherwise both counts are zero. Example: 3 fields, 2 of them required, plus
        // 2 consents, 1 of them optional, give a total of 5 and a required count of 3.
        val consentCounts = if (privacyPolicyItem != null && consent != null && consents != null) {
            consents.size to consents.count { !it.isOptional }
        } else {
            0 to 0
        }
        val privacyConsentsTotalCount = consentCounts.first
        val privacyConsentsRequiredCount = consentCounts.second

        val totalAmount = formFields.size + privacyConsentsTotalCount
        val mandatoryTotal =
            formFields.count { it.data.isRequired } + privacyConsentsRequiredCount

        // A field counts as prefilled when its id is in vm.requiredFields.
        val preFilledFields = formFields.count { it.data.fieldId in vm.requiredFields }

        // 用户填写总数
        val userFillCount = formFields.count { field ->
            (vm.fieldValues[field.data.fieldId] ?: "").isNotEmpty()
        }
        // 用户确认总数
        val userConfirmCount = vm.consentChecks.values.count { it }

        // 返回最终的统计结果
        return app.ui.PcsFormFieldMetrics(
            totalAmount,
            mandatoryTotal,
            preFilledFields,
            userFillCount + userConfirmCount
        )
    }

    public fun reportClick(vm: PcsFormVm, clickPosition: String) {
        val trackContext = vm.trackContext
        val formFields = vm.formFields().orEmpty()
        // Lists the eventName of every field whose id is a key in fieldValues, in key order, even
        // when the value is empty. Keys with no matching field or a null eventName are dropped.
        val filledList = vm.fieldValues.keys.mapNotNull { fieldId ->
            val field = formFields.firstOrNull { it.data.fieldId == fieldId }?.data
            field?.eventName
        }.joinToString(",")
        val pairs = buildMap {
            put("click_position", clickPosition)
            put("filled_list", filledList)
        }
        PcsFormTracker.reportLandingPageView(
            trackContext, "click", pairs
        )
    }

    public fun reportSubmitResult(vm: PcsFormVm, success: Boolean) {
        val trackContext = vm.trackContext
        val eventName = if (success) {
            "success"
        } else {
            "fail"
        }
        val fetchNewest = LiveEventFactory.createEvent("livesdk_service_plus_form_submit_result")
        // putValue takes the value first and the key second.
        fetchNewest.putValue(trackContext.anchorId, "anchor_id")
        fetchNewest.putValue(trackContext.enterFromMerge, "enter_from_merge")
        fetchNewest.putValue(trackContext.enterMethod, "enter_method")
        fetchNewest.putValue(trackContext.roomId, "room_id")
        fetchNewest.putValue(trackContext.skuId, "sku_id")
        fetchNewest.putValue(trackContext.trafficActionType, "traffic_action_type")
        fetchNewest.putValue(trackContext.userId, "user_id")
        fetchNewest.putValue(trackContext.requestId, "request_id")
        fetchNewest.putValue(eventName, "result")
        fetchNewest.send()
    }
}
