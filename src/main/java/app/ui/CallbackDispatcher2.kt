/*
 * Routes the outcome of one network request to one of twenty-one handlers, chosen by the integer
 * code fixed at construction. target holds the object that handler acts on. Each request gets its
 * own instance: onFailure runs when no reply arrives and onResponse when one does. Both switch on
 * the same code, so a number always pairs with the same target type. Handlers fill LiveData fields
 * of view models, resume a continuation, call listener interfaces or update the ad settings
 * screen. Two retry counters are read through the view-model classes, so every request of that
 * kind shares one budget, and code 19 chains into code 17 by enqueuing a fresh dispatcher.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.ugc.aweme.commercialize.compliance.advertiser.AdvertiserVM
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AgeGateResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ClearHistory
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.CommercialComplianceSettings
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscribeResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscriptionStatusResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.UnsubscribeResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.ComplianceVM
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ThirdPartyAdvertiserList
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ThirdPartyVM
import com.bytedance.ies.ugc.aweme.commercialize.compliance.topics.viewmodel.AdTopicsViewModel
import com.ss.android.ugc.aweme.commercialize.adsetting.AdSettingsData
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity
import com.ss.android.ugc.tiktok.lite.R

/**
 * Network callback that forwards the result of a request to the handler selected by [code].
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField
    var target: Any?,
    @JvmField
    val code: Int,
) : NetworkCallback<Any> {

    /**
     * Runs when the request produced no reply. Every branch casts target to the type paired with
     * code, so a mismatched pair throws ClassCastException. Code 8, and any code above 20, does
     * nothing.
     */
    override fun onFailure(call: ApiCall<Any>?, t: Throwable?) {
        when (code) {
            // Hands the throwable over unchanged; code 11 behaves the same way.
            0 -> {
                (target as ValueErrorCollector<Any?>).acceptError(t)
            }

            1 -> {
                // The counter is read through the class, so all ComplianceVM instances share it.
                // Each failure spends one unit and refetches, so starting from 3 the fetch is
                // retried at most three times before the failure is dropped.
                if (ComplianceVM.retryCount > 0) {
                    ComplianceVM.retryCount--
                    (target as ComplianceVM).fetchPersonalizationSettings()
                }
            }

            2 -> {
                // Only logs; benefits keeps whatever value it already held.
                CommentLogger.logDebug("SubscriptionVM", "getBenefits$t")
            }

            // Publishes an empty list so observers receive a value on failure too. The same
            // placeholder is used for an unsuccessful reply in onResponse.
            3 -> {
                (target as ThirdPartyVM).advertiserList.value = ThirdPartyAdvertiserList(ArrayList(), false, "")
            }

            4 -> {
                CommentLogger.logDebug("AdTopicsViewModel", "getSensitiveTopics onFailure: ${t!!.stackTrace}")
                // Same shared-budget retry as code 1, using the counter on AdTopicsViewModel.
                if (AdTopicsViewModel.retryCount > 0) {
                    AdTopicsViewModel.retryCount--
                    (target as AdTopicsViewModel).fetchSensitiveTopics()
                }
            }

            // Resumes target with a failed Result wrapping t. The matching onResponse branch
            // resumes it with the body or with a RegionHttpException.
            5 -> {
                (target as CancellableContinuation3<Any?>).resumeWith(Result.failure(t!!))
            }

            // Codes 6 and 7 behave identically: the safe call skips a null target, the error code
            // passed is always 1, and the message may be null.
            6 -> {
                (target as BridgeCallback?)?.onError(1, t?.message)
            }

            7 -> {
                (target as BridgeCallback?)?.onError(1, t?.message)
            }

            // Failure leaves advertisers at its previous value.
            8 -> {}
            // Marks the clear-history attempt as failed and leaves clearHistoryTime unchanged.
            9 -> {
                (target as ComplianceVM).clearHistorySuccess.value = false
            }

            // Signals that loading failed; thirdPartyData keeps its prior value.
            10 -> {
                (target as ComplianceVM).commercialSettingsLoaded.value = false
            }

            11 -> {
                (target as ValueErrorCollector<Any?>).acceptError(t)
            }

            // Resets the status to null; the cached subscription phase updated in onResponse is
            // not touched.
            12 -> {
                (target as SubscriptionVM).subscriptionStatus.value = null
            }

            13 -> {
                (target as AdPrivacyCallback).onFail()
            }

            14 -> {
                (target as SubscriptionVM).updateSuccess.value = false
            }

            15 -> {
                (target as SubscribeCallback).onFail()
            }

            16 -> {
                (target as SimpleResultCallback).onFail()
            }

            17 -> {
                // The cast to LoadingDialog requires loadingDialog.value to be non-null here. The
                // dialog is dismissed before the screen closes.
                ViewUtils2.dismissDialog((target as AdSettingsActivity).loadingDialog.value as LoadingDialog)
                (target as AdSettingsActivity).finish()
            }

            // Codes 18, 19 and 20 show the same fixed text and leave the screen open, unlike code
            // 17, which finishes it.
            18 -> {
                with(ToastBuilder6(target as AdSettingsActivity)) {
                    setText("Request Failed")
                    show()
                }
            }

            19 -> {
                with(ToastBuilder6(target as AdSettingsActivity)) {
                    setText("Request Failed")
                    show()
                }
            }

            20 -> {
                with(ToastBuilder6(target as AdSettingsActivity)) {
                    setText("Request Failed")
                    show()
                }
            }

        }
    }

    /**
     * Runs when a reply arrived, successful or not. Most branches assert that response is non-null
     * with !!, while codes 8 and 17–20 test for null instead. RegionHttpException wraps a
     * non-successful response for targets that expect an error.
     */
    override fun onResponse(call: ApiCall<Any>?, response: ApiResponse<Any>?) {
        when (code) {
            0 -> {
                // A successful reply delivers the body, which may be null. Any other status
                // becomes a RegionHttpException, so the collector receives one of the two.
                if (response!!.isSuccessful()) {
                    (target as ValueErrorCollector<Any?>).acceptValue(response.body)
                } else {
                    (target as ValueErrorCollector<Any?>).acceptError(RegionHttpException(response))
                }
            }

            1 -> {
                if (response!!.isSuccessful()) {
                    ((target as ComplianceVM).personalizationSettings as MutableLiveData<Any?>).value = response.body
                    // A success refills the shared budget to 3, so a later run of failures gets
                    // the full three retries again.
                    ComplianceVM.retryCount = 3
                } else if (ComplianceVM.retryCount > 0) {
                    ComplianceVM.retryCount--
                    (target as ComplianceVM).fetchPersonalizationSettings()
                }
            }

            2 -> {
                // An unsuccessful reply is ignored here without logging.
                if (response!!.isSuccessful()) {
                    ((target as SubscriptionVM).benefits as MutableLiveData<Any?>).value = response.body
                }
            }

            3 -> {
                // The body is written through an unchecked MutableLiveData cast, so its type is
                // not checked at this point.
                if (response!!.isSuccessful()) {
                    ((target as ThirdPartyVM).advertiserList as MutableLiveData<Any?>).value = response.body
                } else {
                    (target as ThirdPartyVM).advertiserList.value = ThirdPartyAdvertiserList(ArrayList(), false, "")
                }
            }

            4 -> {
                // The body is logged before the status is checked, so error replies are logged
                // too.
                CommentLogger.logDebug("AdTopicsViewModel", "getSensitiveTopics onResponse: ${response!!.body}")
                if (response.isSuccessful()) {
                    ((target as AdTopicsViewModel).sensitiveTopics as MutableLiveData<Any?>).value = response.body
                    // As in code 1, a success restores the shared budget and a failure spends one
                    // unit per refetch.
                    AdTopicsViewModel.retryCount = 3
                } else {
                    if (AdTopicsViewModel.retryCount > 0) {
                        AdTopicsViewModel.retryCount--
                        (target as AdTopicsViewModel).fetchSensitiveTopics()
                    }
                }
            }

            5 -> {
                // A successful reply resumes with the body; any other status resumes with a
                // failure wrapping the response.
                if (response!!.isSuccessful()) {
                    (target as CancellableContinuation3<Any?>).resumeWith(Result.success(response.body))
                } else {
                    (target as CancellableContinuation3<Any?>).resumeWith(Result.failure(RegionHttpException(response)))
                }
            }

            // Forwards the body without checking isSuccessful, so an error reply reaches
            // onSuccess; a null response passes null.
            6 -> {
                (target as BridgeCallback?)?.onSuccess(response?.body)
            }

            7 -> {
                (target as BridgeCallback?)?.onSuccess(response?.body)
            }

            8 -> {
                // Tests for null instead of asserting; anything but a successful reply leaves
                // advertisers unchanged.
                if (response != null && response.isSuccessful()) {
                    ((target as AdvertiserVM).advertisers as MutableLiveData<Any?>).value = response.body
                }
            }

            9 -> {
                // The time is set before the success flag, so an observer of clearHistorySuccess
                // that reads clearHistoryTime already sees the new value. A failed status changes
                // neither field.
                if (response!!.isSuccessful()) {
                    (target as ComplianceVM).clearHistoryTime.value = (response.body as ClearHistory).submittedTime
                    (target as ComplianceVM).clearHistorySuccess.value = true
                }
            }

            10 -> {
                // The data is stored before the loaded flag is raised, so observers of the flag
                // find the data already in place.
                if (response!!.isSuccessful()) {
                    (target as ComplianceVM).thirdPartyData.value = (response.body as CommercialComplianceSettings).therePartyData
                    (target as ComplianceVM).commercialSettingsLoaded.value = true
                }
            }

            11 -> {
                if (response!!.isSuccessful()) {
                    (target as ValueErrorCollector<Any?>).acceptValue(response.body)
                } else {
                    (target as ValueErrorCollector<Any?>).acceptError(RegionHttpException(response))
                }
            }

            12 -> {
                // Reads the cached settings first. If they or their nested fields are null, the
                // safe calls below skip the phase update.
                val settings: AdPersonalitySettings? = AdPersonalityHolder.getAdPersonalitySettings()
                val subscription: AdFreeSubscription? = settings?.subscription
                CommentLogger.logDebug("SubscriptionVM", "getSubscriptionStatus: ${response!!.body}")
                // An unsuccessful reply leaves subscriptionStatus unchanged.
                if (response.isSuccessful()) {
                    ((target as SubscriptionVM).subscriptionStatus as MutableLiveData<Any?>).value = response.body
                }
                val oldSubscriptionPhase = subscription?.subscriptionStatusInfo?.subscriptionPhase
                // This comparison runs whatever the status check above decided. When the phases
                // differ, the cached object is changed in place; for example, a stored phase 1 and
                // a reply phase 2 leave the cache at 2.
                if (oldSubscriptionPhase != (response.body as SubscriptionStatusResponse).subscriptionPhase) {
                    subscription?.subscriptionStatusInfo?.subscriptionPhase = (response.body as SubscriptionStatusResponse).subscriptionPhase
                }
            }

            13 -> {
                // isAdult != true treats null like false, so only an explicit true on a successful
                // reply reaches onSuccess.
                if (!response!!.isSuccessful() || (response.body as AgeGateResponse).isAdult != true) {
                    (target as AdPrivacyCallback).onFail()
                } else {
                    (target as AdPrivacyCallback).onSuccess()
                }
            }

            14 -> {
                // Only success is reported here; the false value comes from onFailure alone.
                if (response!!.isSuccessful()) {
                    (target as SubscriptionVM).updateSuccess.value = true
                }
            }

            15 -> {
                // A successful reply passes the body cast to SubscribeResponse; any other status
                // reports failure without a body.
                if (response!!.isSuccessful()) {
                    (target as SubscribeCallback).onSubscribed(response.body as SubscribeResponse)
                } else {
                    (target as SubscribeCallback).onFail()
                }
            }

            16 -> {
                // Success needs a successful status and cancelSubscribeCode equal to 1; any other
                // code, such as 0, reports failure.
                if (!response!!.isSuccessful() || (response.body as UnsubscribeResponse).cancelSubscribeCode != 1) {
                    (target as SimpleResultCallback).onFail()
                } else {
                    (target as SimpleResultCallback).onSuccess()
                }
            }

            17 -> {
                // The loading dialog is dismissed first on every reply, including a null one.
                ViewUtils2.dismissDialog((target as AdSettingsActivity).loadingDialog.value as LoadingDialog)
                // The body is expected to be a JSON string, which Gson decodes into
                // AdSettingsData.
                if (response != null && response.isSuccessful() && response.body != null) {
                    // A parse exception is reported and turned into null, which the next check
                    // handles like a bad status.
                    val adSettingsData: AdSettingsData? = try {
                        GsonProviderHolder.getGson().getGson().fromJson(response.body as String, AdSettingsData::class.java)
                    } catch (e: Exception) {
                        ViewUtils2.reportException(e)
                        null
                    }
                    // Null data, or a statusCode other than 0, closes the screen and shows
                    // statusMsg. When statusMsg is null or empty, the fixed text is shown instead.
                    if (adSettingsData == null || adSettingsData.statusCode != 0) {
                        ViewUtils2.dismissDialog((target as AdSettingsActivity).loadingDialog.value as LoadingDialog)
                        (target as AdSettingsActivity).finish()
                        val statusMsg = adSettingsData?.statusMsg
                        val toastMsg = if (TextUtils.isEmpty(statusMsg)) {
                            "Request Failed"
                        } else {
                            statusMsg
                        }
                        with(ToastBuilder6(target as AdSettingsActivity)) {
                            setText(toastMsg)
                            show()
                        }
                    } else {
                        val settingsActivity = target as AdSettingsActivity
                        // A null promotable counts as false. That one value drives the promote
                        // accessory, the switch and the visibility of the video code layout.
                        val promotable = adSettingsData.promotable ?: false
                        with(settingsActivity) {
                            val accessory1 = darkPostItem().accessory as Accessory
                            // darkPostSource 1 forces the item on and ignores darkPostStatus, then
                            // appends a clickable line. Otherwise the item is checked only when
                            // darkPostStatus is 1.
                            if (adSettingsData.darkPostSource == 1) {
                                accessory1.setChecked(true)
                                val text1 = getString(R.string.u95)
                                val text2 = getString(R.string.u96)
                                // Joins the two strings with a space. For example, text1 of length
                                // 5 and text2 of length 4 give start 6 and end 10. indexOf takes
                                // the first match, so if text2 also occurs inside text1, the span
                                // lands there.
                                val span = SpannableStringBuilder(text1).append(" ").append(text2)
                                val start = span.indexOf(text2)
                                val end = start + text2.length
                                val clickSpan = ActionClickableSpan(this, 2)
                                // A failure to attach the span is swallowed, so the line is still
                                // appended, without the link.
                                try {
                                    span.setSpan(clickSpan, start, end, 33)
                                } catch (e: Throwable) {
                                }
                                // Builds the subtitle from the existing one plus a newline and the
                                // span, so each pass through this branch appends again.
                                darkPostItem().subtitle = SpannableStringBuilder(darkPostItem().subtitle).append("\n").append(span)
                                // Tapping anywhere on the item runs the same onClick as the linked
                                // text.
                                darkPostItem().setOnClickListener {
                                    clickSpan.onClick(it)
                                }
                            } else {
                                accessory1.setChecked(adSettingsData.darkPostStatus == 1)
                            }
                            (promoteItem().accessory as Accessory).setChecked(promotable)
                            promoteSwitch().isChecked = promotable
                            ViewUtils2.setVisibility(if (promotable) 0 else 8, videoCodeLayout())
                            // Missing fields fall back to -1 for codeStatus and 0 for both times;
                            // videoCode is passed as it is.
                            updateVideoCode(
                                adSettingsData.codeStatus ?: -1,
                                adSettingsData.startTime ?: 0L,
                                adSettingsData.endTime ?: 0L,
                                adSettingsData.videoCode,
                            )
                        }
                    }
                }
            }

            18 -> {
                if (response != null && response.isSuccessful() && response.body != null) {
                    // A null result from parseJson skips all further handling.
                    val json = (target as AdSettingsActivity).parseJson(response.body as String)
                    if (json != null) {
                        json.LJJIIJ("status_msg")?.LJIJ()
                        // Only status_code 0 shows the confirmation toast and resets the video
                        // code to -1 with zero times and an empty code. Any other status, or a
                        // missing one, shows nothing.
                        if (json.LJJIIJ("status_code")?.asInt == 0) {
                            with(ToastBuilder6(target as AdSettingsActivity)) {
                                setText((target as AdSettingsActivity).resources.getString(R.string.g6t))
                                show()
                            }
                            (target as AdSettingsActivity).updateVideoCode(-1, 0L, 0L, "")
                        }
                    }
                }
            }

            19 -> {
                // The conditions short-circuit in order, so the body is parsed only once it is
                // known to be present.
                if (response != null && response.isSuccessful() && response.body != null && (target as AdSettingsActivity).parseJson(response.body as String)?.LJJIIJ("status_code")?.asInt == 0) {
                    with(ToastBuilder6(target as AdSettingsActivity)) {
                        setText((target as AdSettingsActivity).resources.getString(R.string.qq8))
                        show()
                    }
                    val settingsActivity = target as AdSettingsActivity
                    val str = settingsActivity.settingsRequestId
                    // After a success, the settings are fetched again with the stored request id
                    // and routed through code 17, which redraws the screen. A null id skips the
                    // reload.
                    if (str != null) {
                        settingsActivity.adSettingsApi.getAdSettings(str).enqueue(
                            CallbackDispatcher(settingsActivity, 17)
                        )
                    }
                }
            }

            20 -> {
                if (response != null && response.isSuccessful() && response.body != null) {
                    val status_code = (target as AdSettingsActivity).parseJson(response.body as String)?.LJJIIJ("status_code")?.asInt
                    // Only 4016 and 4017 produce a dialog; other values, or an unparsable body, do
                    // nothing. 4016 passes an empty third text, a listener that does nothing, and
                    // false. 4017 passes a third text, onDialogConfirmed as the listener, and
                    // true.
                    if (status_code == 4016) {
                        (target as AdSettingsActivity).showAlertDialog(
                            (target as AdSettingsActivity).resources.getString(R.string.qq2),
                            (target as AdSettingsActivity).resources.getString(R.string.g8w),
                            "",
                            { _, _ -> },
                            false
                        )
                    } else if (status_code == 4017) {
                        (target as AdSettingsActivity).showAlertDialog(
                            (target as AdSettingsActivity).resources.getString(R.string.qq3),
                            (target as AdSettingsActivity).resources.getString(R.string.g62),
                            (target as AdSettingsActivity).resources.getString(R.string.qq4),
                            (target as AdSettingsActivity)::onDialogConfirmed,
                            true
                        )
                    }
                }
            }
        }
    }
}
