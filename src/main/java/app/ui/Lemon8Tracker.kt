/*
 * Builds store links and sends tracking events around opening the target app. buildMarketUrl picks
 * a store page id from GooglePlayDetails and appends it to the config's marketUrl, and
 * buildGooglePlayIntent turns a URL into a store intent. The two report methods collect parameters
 * with ParamsBuilder and send them through EventTracker43. saveReferrer writes pid and amp_extra
 * into a content provider under this app's package name when a setting allows it.
 */
package app.ui

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.lemon.Lemon8GooglePlayDetail
import org.json.JSONObject

object Lemon8Tracker {

    @JvmStatic
    fun buildGooglePlayIntent(pid: String, url: String): Intent {
        // Pinning the package means only the Google Play store app can handle the intent; overlay
        // and callerId travel as extras to that app.
        return Intent(Intent.ACTION_VIEW, UriProtector.parse(url))
            .setPackage("com.android.vending")
            .putExtra("overlay", true)
            .putExtra("callerId", pid)
    }

    fun buildMarketUrl(pid: String, ext: String, position: String): String {
        // The lazy value is cast to the array type; when neither lookup matches, the page id is
        // empty and the plain marketUrl is used.
        val details = GooglePlayDetails.detailsLazy.value as Array<Lemon8GooglePlayDetail>
        // 优先匹配 pid 与 entry，其次只匹配 pid
        val androidPageId = details.firstOrNull { it.pid == pid && it.entry == position }?.androidPageId
            ?: details.firstOrNull { it.pid == pid }?.androidPageId ?: ""
        val url = if (androidPageId.isNotEmpty()) {
            Lemon8Config.getConfig().marketUrl + androidPageId
        } else {
            Lemon8Config.getConfig().marketUrl
        }
        // The referrer is encoded as a whole, so pid=a&amp_extra=b becomes the single value
        // pid%3Da%26amp_extra%3Db and its inner & does not split the outer query. The & is
        // appended with no ?, so marketUrl is expected to carry a query already.
        return "$url&referrer=${Uri.encode("pid=$pid&amp_extra=$ext")}"
    }

    /**
     * @param scene 场景
     * @param subType 子类型
     * @param isPidMiss 是否缺少 pid
     * @param isAmpExtraMiss 是否缺少 amp_extra
     * @param isSchemaMiss 是否缺少 schema
     * @param msg 错误信息
     */
    fun reportRouterError(
        scene: String?,
        subType: String?,
        msg: String? = null,
        isSchemaMiss: Boolean? = null,
        isPidMiss: Boolean? = null,
        isAmpExtraMiss: Boolean? = null,
        schema: String? = null
    ) {
        // scene, type and subType go through putSanitized, while the other fields use putString;
        // each optional field is added only when non-null, so an omitted argument leaves no key.
        val clientParams = ParamsBuilder().apply {
            putSanitized("scene", scene)
            putSanitized("type", "router")
            putSanitized("subType", subType)
            if (msg != null) {
                putString("msg", msg)
            }
            if (isSchemaMiss != null) {
                // putBoolean takes the value first and the key second, the reverse of putString.
                putBoolean(isSchemaMiss, "is_schema_miss")
            }
            if (isPidMiss != null) {
                putBoolean(isPidMiss, "is_pid_miss")
            }
            if (isAmpExtraMiss != null) {
                putBoolean(isAmpExtraMiss, "is_amp_extra_miss")
            }
            if (schema != null) {
                putString("schema", schema)
            }
        }.params
        // Errors from the inbox scene are sent twice when DraftGate is enabled: once as the notice
        // event, and, like every other error, as the general event.
        if (scene == "tiktok_inbox"
            && DraftGate.isEnabled()
        ) {
            EventTracker43.trackEventAll("lemon8_notice_scene_error", clientParams)
        }
        EventTracker43.trackEventAll("lemon8_ug_scene_error", clientParams)
    }

    fun reportHalfPageShowResult(
        result: String,
        scene: String?,
        errorReason: String?,
        extraJson: String?
    ) {
        val clientParams = ParamsBuilder().apply {
            putString("result", result)
            if (scene != null) {
                putString("scene", scene)
            }
            if (errorReason != null) {
                putString("error_reason", errorReason)
            }
            // Each top-level entry of extraJson becomes its own parameter, typed by its runtime
            // value. Invalid JSON makes the JSONObject constructor throw, and this method does not
            // catch that.
            if (extraJson != null && extraJson.isNotEmpty()) {
                JSONUtils.getMap(JSONObject(extraJson))?.forEach { (key, value) ->
                    if (key !is String) {
                        return@forEach
                    }
                    when (value) {
                        is String -> putString(key, value)
                        is Int -> putInt(value, key)
                        is Long -> putLong(value, key)
                        is Double -> putDouble(value, key)
                        is Float -> putFloat(value, key)
                        else -> putObject(value, key)
                    }
                }
            }
        }.params
        if (scene == "tiktok_inbox"
            && DraftGate.isEnabled()
        ) {
            // The same double-send rule as in reportRouterError applies to the inbox scene here.
            EventTracker43.trackEventAll("inbox_half_page_show_result", clientParams)
        }
        EventTracker43.trackEventAll("lemon8_ug_half_page_show_result", clientParams)
    }

    fun saveReferrer(pid: String, ampExtra: String?) {
        // When the setting is off, nothing is written.
        if (!GaleSetting.enableSaveLemon8OneLinkReferrerInfo.value) {
            return
        }
        val values = ContentValues().apply {
            put("pid", pid)
            put("amp_extra", ampExtra)
        }
        val context = AppContextHolder20.get()
        // The authority is the app's package name followed by .provider.ttreferrer, read at run
        // time, so the same code targets whichever package it runs in.
        val uri =
            UriProtector.parse("content://%s.provider.ttreferrer".format(context.applicationInfo.packageName))
        PrivacyApiProxy.insert(
            context.contentResolver,
            uri,
            values,
            ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAkjHjFSuq22giEB6dVYCwgf0IJB4=", null)
        )
    }

}
