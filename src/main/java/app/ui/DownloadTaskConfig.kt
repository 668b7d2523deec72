/*
 * Parses a downloadFile request JSON into url, header, timeout and filePath. Failed argument
 * checks are recorded in errorResult instead of throwing. Checks run in order, and each later
 * failure overwrites an earlier one, so a non-empty filePath error replaces any url error.
 * Whenever url is left null, errorResult is set.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

class DownloadTaskConfig(json: JSONObject) : AbSettingsHolder(json) {

    var errorResult: ApiResponse3? = null
    var url: String? = null
        private set
    val header: JSONObject?
    val timeout: Long
    val filePath: String

    init {
        val aBSettings = json.optJSONObject("ABSettings")
        // The downloadTmpFileFailedProtected flag is stored through Config2 only when ABSettings
        // carries that key.
        if (aBSettings != null && aBSettings.has("downloadTmpFileFailedProtected")) {
            Config2.putSetting(
                JSONObjectProtectorUtils.getBoolean(aBSettings, "downloadTmpFileFailedProtected"),
                "downloadTmpFileFailedProtected"
            )
        }
        val obj: Any?
        if (!json.has("url")) {
            errorResult = FailResultBuilder.failResult(600005, "downloadFile", "network argv error").build()
            url = null
        } else {
            val opt = json.get("url")
            if (opt is String) {
                url = opt
            } else {
                errorResult = ApiResultFactory.invalidParamResult("downloadFile")
                url = null
            }
            obj = opt
            if (url != null && "" == obj) {
                errorResult = ApiResultFactory.invalidUrlResult("downloadFile")
                url = null
            } else if (url != null) {
                val parse = UriProtector.parse(url!!)
                // A value such as "example.com/a.zip" parses with no scheme, so it fails here with
                // 600011.
                if (parse.scheme == null || parse.host == null) {
                    errorResult =
                        FailResultBuilder.failResult(600011, "downloadFile", "url validate error".format()).build()
                    url = null
                }
            }
        }
        // An absent header becomes an empty object, while a header that is present but not an
        // object gives null.
        header = if (json.has("header")) json.optJSONObject("header") else JSONObject()
        timeout = json.optLong("timeout", 60000L)
        filePath = json.optString("filePath", "")
        if (!TextUtils.isEmpty(filePath)) {
            errorResult = FailResultBuilder.failResult(600005, "downloadFile", "not support set filePath").build()
        }
    }
}
