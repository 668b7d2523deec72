/*
 * Turns a universal popup action click into a consent decision and logs any problem it meets.
 * handleAction looks for the decision in three places in turn: the first selected entry of the
 * action data, then a toggle_data flag, then JSON stored under the action's id. It normalizes the
 * status and passes key, status, flow and scenario to the callback. reportError is the shared
 * logging path for every rejected case.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

object ConsentResultParser {
	private val gsonValue = LazyFactory2.createDeferred { Gson() }

	fun handleAction(
		param: CollectConsentParam?,
		action: UniversalPopupAction,
		actionContext: ActionContext,
		callback: FourArgCallback<in String, in ConsentStatus, in String, in String, Unit>?
	) {
		// Clicks without either custom action are ignored, and no callback runs.
		if (action.customizedActions.contains("update_consent") || action.customizedActions.contains("submit_data")) {
			val values = actionContext.data.values
			var selected: Map<*, *>? = null
			// Only the first map value whose selected entry is exactly true counts. Its
			// consent_data must itself be a map, or the next source is tried.
			for (element in values) {
				if (element is Map<*, *> && element["selected"] == true) {
					selected = element
					break
				}
			}
			var consentData: Map<*, *>? = if (selected != null) selected.get("consent_data") as? Map<*, *> else null
			if (consentData == null) {
				val toggleData = actionContext.data.get("toggle_data") as? String
				// Only the exact strings "true" and "false" build a decision from param. Any other
				// value, or none, falls through to the JSON source.
				if (toggleData == "true") {
					consentData = mapOf(
						Pair("key", param?.consentKey),
						Pair("status", ConsentStatus.APPROVE.i),
						Pair("flow", param?.flow),
						Pair("scenario", param?.scenario)
					)
				} else if (toggleData == "false") {
					consentData = mapOf(
						Pair("key", param?.consentKey),
						Pair("status", ConsentStatus.REJECT.i),
						Pair("flow", param?.flow),
						Pair("scenario", param?.scenario)
					)
				}
			}
			if (consentData == null) {
				// A missing JSON entry parses an empty string. Any non-map result becomes an empty
				// map, so both cases end in popup_no_consent_data.
				consentData = GsonProtectorUtils.fromJson<Any>(
					gsonValue.value,
					actionContext.stringData.get(action.actionId) ?: "",
					ConsentDataToken().type
				) as? Map<*, *> ?: emptyMap<Any?, Any?>()
				if (consentData.get("consent_data") !is Map<*, *>) {
					reportError("popup_no_consent_data")
					return
				}
				consentData = consentData.get("consent_data") as Map<*, *>
			}
			val key = consentData?.get("key")
			// A missing or non-string key ends silently without a callback. A key that differs
			// from param's is logged but still reported.
			if (key is String) {
				val s = key
				if (param != null && s != param.consentKey) {
					reportError("popup_not_aligned_consent_key", consentKey = s)
				}
				var status = consentData?.get("status")
				// Status may be a name or digit string, a Double as Gson gives for JSON numbers,
				// or an Int as the toggle path builds. For example, 2.0 is truncated to 2 and
				// matched against each status code; anything else is logged and dropped.
				if (status is String && status == "Approve" || status is String && status == "1") {
					status = ConsentStatus.APPROVE
				} else if (status is String && status == "Reject" || status is String && status == "2") {
					status = ConsentStatus.REJECT
				} else if (status is String && status == "Undecided" || status is String && status == "3") {
					status = ConsentStatus.NOTDETERMINED
				} else {
					if (status is Double && status.toInt() == ConsentStatus.APPROVE.i) {
						status = ConsentStatus.APPROVE
					} else if (status is Double && status.toInt() == ConsentStatus.REJECT.i) {
						status = ConsentStatus.REJECT
					} else if (status is Double && status.toInt() == ConsentStatus.NOTDETERMINED.i) {
						status = ConsentStatus.NOTDETERMINED
					} else {
						if (status is Int && status == ConsentStatus.APPROVE.i) {
							status = ConsentStatus.APPROVE
						} else if (status is Int && status == ConsentStatus.REJECT.i) {
							status = ConsentStatus.REJECT
						} else if (status is Int && status == ConsentStatus.NOTDETERMINED.i) {
							status = ConsentStatus.NOTDETERMINED
						} else {
							reportError(
								"popup_wrong_consent_status",
								consentKey = s,
								status = status?.toString() ?: ""
							)
							return
						}
					}
				}
				callback?.invoke(
					s,
					status as ConsentStatus,
					consentData?.get("flow") as? String ?: "",
					consentData?.get("scenario") as? String ?: ""
				)
			}
		}
	}

	fun reportError(
		reason: String,
		consentKey: String? = null,
		status: String? = null
	) {
		AppServices2.getLogger().log(
			"pns_consent_collector_exception",
			null,
			mutableMapOf(
				Pair("reason", reason)
			).apply {
				if (consentKey != null) {
					put("consent_key", consentKey)
				}
				if (status != null) {
					put("status", status)
				}
			},
			null
		)
	}
}
