/*
 * Handles an autofill log bridge call in two independent stages and does not invoke the callback.
 * First, when AutofillConfig reports autofill enabled, it finds the container's spark context and,
 * if that context has no AutofillBannerHost service, posts a ContainerReadyEvent before looking
 * the service up again and updating the banner. Second, when the enable_ad_log_system_autofill
 * setting is on (default true), it builds a TimingMetrics entry from the params, the per-request
 * caches written by AutofillBridgeHandler's "notNow" branch and AutofillHelper state. It then
 * hands that entry to AutofillAdLogger for a delayed ad log.
 */
package app.ui

import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class AutofillAdLogHandler : AutofillLogBaseHandler() {
	override fun handle(
		model: XBaseParamModel,
		callback: CompletionBlock<AutofillLogResultModel>,
		type: BridgeType
	) {
		val params = model as AutofillLogParamModel
		if (AutofillConfig.isAutofillEnabled()) {
			val sparkContext = SparkContextCompanion.findContext(
				IBridgeSdkContext?.getContainerID()
			)
			if (sparkContext != null) {
				if (sparkContext.getService(AutofillBannerHost::class.java) == null) {
					EventBus2.post(
						ContainerReadyEvent(
							sparkContext
								.containerId
						)
					)
				}
				val autofillBanner = sparkContext.getService(
					AutofillBannerHost::class
						.java
				)
				if (autofillBanner != null) {
					// A missing messageType becomes -1, while a missing noKeyReason is passed on
					// as null.
					autofillBanner.updateBanner(
						params.messageType?.toInt() ?: -1,
						params.currentKey, params.noKeyReason?.toInt(),
						params.autofillSessionId,
						params.autofillFields
					)
				}
			}
		}

		if (SettingsManager2.getPrimaryProvider()
				.getBoolean(31744, "enable_ad_log_system_autofill", true, false)
		) {
			var adModel: AdWebModel?
			val context: AdWebModel?
			var requestId: String? = null

			val view = IBridgeSdkContext?.getView()
			// The ad model and request id are resolved only for a WebKitView; otherwise adModel is
			// null, so scheduleAdLog returns at once, and requestId stays null for the cache
			// lookups.
			if (view is WebKitView) {
				val sparkContext = SparkContextCompanion.findContext(
					IBridgeSdkContext?.getContainerID()
				)
				context = sparkContext?.getService(AdWebModel::class.java)
				requestId = context?.getRequestId()
				adModel = context
			} else {
				adModel = null
			}

			val log = TimingMetrics()
			// identify is required: the `!!` throws NullPointerException when it is absent.
			log.identify = params.identify!!.toInt()
			log.hasMessage = (params.hasMessage?.toInt() ?: -1)
			log.messageType = (params.messageType?.toInt() ?: -1)
			log.messageField = params.messageField
			val disShowDialog: Int? = params.disShowDialog?.toInt()
			val messageType: Int? = params.messageType?.toInt()
			// Only disShowDialog == 0 consults the caches and the guard; a null or other value is
			// logged as disShowDialog 1 with dialogResult echoing it, e.g. 2 gives dialogResult 2
			// and null gives -1.
			if (disShowDialog != null && disShowDialog == 0) {
				// The dialog may already have been dismissed for this request
				var messageCached = false
				// messageType 0 reads submittedFlagCache and 1 reads fieldFilledCache; a hit gives
				// dialogResult 3, a failing guard gives 4, and otherwise the dialog counts as
				// shown with -1.
				if (messageType == 0) {
					messageCached = AutofillHelper.submittedFlagCache[requestId] == true
				} else if (messageType == 1) {
					messageCached = AutofillHelper.fieldFilledCache[requestId] == true
				}
				if (messageCached) {
					log.disShowDialog = 1
					log.dialogResult = 3
				} else if (!AutofillGuard.check()) {
					log.disShowDialog = 1
					log.dialogResult = 4
				} else {
					log.disShowDialog = 0
					log.dialogResult = -1
				}
			} else {
				log.disShowDialog = 1
				log.dialogResult = (disShowDialog ?: -1)
			}
			log.paymentStatus = AutofillHelper.getPaymentInfoStatus()
			// The flag is inverted: 1 means contact autofill is not enabled.
			log.contactEnabled = (if (!AutofillHelper.isContactEnabled()) 1 else 0)
			log.certState = (AutofillPipoManager.getCertState())
			// Both fields hold the same entry; scheduleAdLog flushes lastLogEntry on its next call
			// before scheduling a new runnable.
			AutofillAdLogger.tempLog = log
			AutofillAdLogger.lastLogEntry = log
			AutofillAdLogger.scheduleAdLog(adModel?.getAwemeRawAd())
		}
	}
}
