/*
 * Opens an autofill popup from a bridge call. popupType 0 offers to fill from the saved info, and
 * popupType 1 offers to save values that differ from the saved copy. It first refuses a request id
 * that was dismissed through AutofillEventMethod2's "notNow" event. It then builds initial data,
 * picks a schema from OpenAutofillSettingsSettings, routes to it with SmartRouter and reports a
 * show event. Refusals go to callback.onFailure; the other paths finish with a response whose code
 * is 1.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.autofill.settings.OpenAutofillSettingsSettings
import org.json.JSONObject
import java.util.Locale

class AutofillPopupMethod : AutofillMethodBase<AutofillPopupParams, XBaseResultModel>() {

    override fun handle(
        params: AutofillPopupParams,
        callback: CompletionBlock<XBaseResultModel>,
        type: XBridgePlatformType
    ) {
        // A popupType that is not an Int becomes null and falls into the "request id error"
        // branch.
        val popupType = params.popupType as? Int
        // The current request id is both the key into the dismissed maps and the requestId passed
        // to the popup.
        val confirmRead = AutofillRequestHolder.requestId
        val info = params.autofillInfo?.let { JSONObject(it) }

        // Whether the user already dismissed this popup for the current request
        val dismissDecision = when (popupType) {
            0 -> {
                // Type 0 stores the fields in shared state and is refused when "notNow" with refer
                // 1 dismissed this request.
                AutofillState.autofillFields = params.autofillFields
                AutofillState.dismissedRefer1[confirmRead] == true
            }

            1 -> {
                if (info == null) {
                    callback.onFailure(0, "no update")
                    return
                }
                // The info is serialized and parsed again, and a null result ends with "no
                // update".
                val updated = ViewUtils.toJsonString(info)?.let { JSONObject(it) }
                if (updated == null) {
                    callback.onFailure(0, "no update")
                    return
                }
                val cache = AutofillState.savedInfoJson()?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
                    ?: JSONObject()
                val names = updated.names()
                if (names == null) {
                    callback.onFailure(0, "no update")
                    return
                }
                // Only keys whose values differ from the saved copy are collected. For example,
                // saved {name:A} and incoming {name:A, phone:1} give {phone:1}, because a missing
                // key reads as an empty string. Identical values leave this empty and fail with
                // "no update".
                val changes = JSONObject()
                for (i in 0 until names.length()) {
                    if (!TextUtils.equals(cache.optString(names.optString(i)), updated.optString(names.optString(i)))) {
                        changes.put(names.optString(i), updated.optString(names.optString(i)))
                    }
                }
                if (changes.length() == 0) {
                    callback.onFailure(0, "no update")
                    return
                }
                // Type 1 is refused when "notNow" with refer 0 dismissed this request.
                AutofillState.dismissedRefer0[confirmRead] == true
            }

            else -> {
                callback.onFailure(0, "request id error")
                return
            }
        }

        if (dismissDecision) {
            callback.onFailure(0, "request id error")
            return
        }

        // Without a bridge context no popup opens, yet the method still reports success below.
        bridgeContext?.context?.let { context ->
            val savedInfo = AutofillState.savedInfoJson()
            val trimmedInfoJson = when (popupType) {
                0 -> {
                    // Type 0 sends the whole saved info, or an empty object, along with the fill
                    // schema.
                    val savedMap = if (savedInfo.isNullOrEmpty()) JSONObject() else JSONObject(savedInfo)
                    savedMap to OpenAutofillSettingsSettings.getSettings().autofillPopupSchema
                }

                1 -> {
                    val cache = AutofillState.savedInfoJson()?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
                        ?: JSONObject()
                    // merged and cache are the same object, so incoming values that differ are
                    // written into the copy that is sent. merged becomes null only when that copy
                    // ends up empty.
                    var merged: JSONObject? = cache
                    if (info != null) {
                        val names = info.names()
                        if (names != null && names.length() != 0) {
                            for (i in 0 until names.length()) {
                                if (!TextUtils.equals(
                                        cache.optString(names.optString(i)),
                                        info.optString(names.optString(i))
                                    )
                                ) {
                                    cache.put(names.optString(i), info.optString(names.optString(i)))
                                }
                            }
                            if (cache.length() == 0) {
                                merged = null
                            }
                        }
                    }
                    merged to OpenAutofillSettingsSettings.getSettings().savePopupSchema
                }

                else -> {
                    val response = ModelFactory.createModel(AutofillResponse::class.java, null)
                    response.code = 1
                    callback.onSuccess(response, "")
                    return
                }
            }

            val (tempJson, schema) = trimmedInfoJson
            // A null schema from settings skips routing and reporting, and the method still
            // returns success.
            if (schema != null) {
                // The is_default key is removed from the info shown in the popup.
                tempJson?.remove("is_default")

                val learnMoreLink = OpenAutofillSettingsSettings.getSettings().learnMoreLink
                val lang = ViewUtils.localeTag(Locale.getDefault())

                // The language tag is appended as a query string. For example, if localeTag
                // returns "en", a link ".../help" becomes ".../help?lang=en".
                val learnMoreLinkWithLang = buildString {
                    append(learnMoreLink)
                    append("?lang=")
                    append(lang)
                }

                val initialData = JSONObject()
                initialData.put("url", AutofillState.webUrl)
                initialData.put("requestId", confirmRead)
                initialData.put("autofillInfo", tempJson)
                initialData.put("learnMoreLink", learnMoreLinkWithLang)

                // The case is "update_info" when the saved info, ignoring is_default, has at least
                // one non-empty string value, and "first_time" otherwise. For example,
                // {is_default:true} alone gives "first_time".
                val autofillCase = if (AutofillState.savedInfoJson()?.takeIf { it.isNotEmpty() }?.let { cached ->
                        JSONObject(cached).apply {
                            remove("is_default")
                        }
                    }?.let { cachedJson ->
                        cachedJson.keys().asSequence().any {
                            val value = cachedJson.opt(it)
                            value is String && value.isNotEmpty()
                        }
                    } == true
                ) "update_info"
                else "first_time"
                val webUrl = AutofillState.webUrl

                // The schema receives initialData as a JSON string, plus the case and the page
                // URL, as query parameters.
                SmartRouter.buildRoute(
                    context,
                    UriProtector.parse(schema).buildUpon()
                        .appendQueryParameter("initialData", ViewUtils.toJsonString(initialData))
                        .appendQueryParameter("autofill_case", autofillCase)
                        .appendQueryParameter("web_url", webUrl)
                        .build().toString()
                ).open()

                // Type 1 reports the save popup and includes the case; type 0 reports the fill
                // popup without it.
                when (popupType) {
                    1 -> {
                        val builder = ParamsBuilder()
                        builder.putSanitized("autofill_case", autofillCase)
                        builder.putSanitized("enter_source", "autofill_project")
                        builder.putSanitized("website_url", webUrl)
                        EventReporter.onEvent("save_autofill_popup_show", builder.params)
                    }

                    0 -> {
                        val builder = ParamsBuilder()
                        builder.putSanitized("enter_source", "autofill_project")
                        builder.putSanitized("website_url", webUrl)
                        EventReporter.onEvent("autofill_popup_show", builder.params)
                    }

                    else -> {}
                }
            }
        }

        // This is reached after routing, after a skipped route, or when there is no context, and
        // each of these reports code 1.
        val response = ModelFactory.createModel(AutofillResponse::class.java, null)
        response.code = 1
        callback.onSuccess(response, "")
    }
}
