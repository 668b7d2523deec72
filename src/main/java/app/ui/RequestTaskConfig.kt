/*
 * Turns a request call's JSON into the parts of an HTTP request: url, upper-case method, headers,
 * timeout, and a body held in at most one of jsonData, stringData or binaryData. The init block
 * checks arguments in order and records failures in errorResult, each later failure replacing an
 * earlier one. After parsing, JSON data on a GET is moved into the url query. JSON data with a
 * form-urlencoded content type is turned into a string body. Both of these steps go through
 * encodeParams and encodeUrlComponent in the companion.
 */
package app.ui

import android.text.TextUtils
import android.util.Base64
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class RequestTaskConfig(json: JSONObject) : AbSettingsHolder(json) {
    /**
     * Defaults to 60000 ms; init resets it to this value before reading the timeout field.
     */
    var timeout = 60000L
    var errorResult: ApiResponse3? = null
        private set
    var url: String? = null
        private set
    val method: String
    var jsonData: JSONObject? = null
        private set
    var binaryData: ByteArray? = null
        private set
    var stringData: String? = null
        private set
    val header: JSONObject
    val dataType: String?
    val responseType: String?

    companion object {

        // method is upper-cased with the root locale before this check, so "post" passes as
        // "POST".
        val validMethods = listOf("GET", "OPTIONS", "HEAD", "POST", "PUT", "DELETE", "TRACE", "CONNECT")
        val validDataTypes = listOf("json", "string")
        val validResponseTypes = listOf("text", "arraybuffer")
        val reservedKeys = listOf(
            "url",
            "header",
            "method",
            "data",
            "dataType",
            "responseType",
            "success",
            "fail",
            "complete",
            "timeout"
        )

        // URLEncoder writes spaces as '+' and escapes characters such as ~ ! ( ) '; the
        // replacements put those literal characters back. Example: "a b!" encodes to "a+b%21" and
        // ends as "a+b!".
        fun encodeUrlComponent(s: String): String {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name()).replace("%7E", "~").replace("%2D", "-")
                .replace("%5F", "_").replace("%2E", ".")
                .replace("%21", "!").replace("%28", "(").replace("%29", ")").replace("%27", "'")
        }

        // Builds key=value pairs in the order keys() returns them, with both sides encoded by
        // encodeUrlComponent. Blank keys are skipped. A null value, or one whose conversion
        // throws, becomes an empty value. Example: {"q":"a b","n":3} gives ["q=a+b", "n=3"].
        fun encodeParams(json: JSONObject): List<String> {
            val list = mutableListOf<String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val str = keys.next()
                if (str != null && !str.isBlank()) {
                    val opt: Any? = json.opt(str)
                    var str2: String? = null
                    if (opt is String) {
                        str2 = opt
                    } else if (opt is Number) {
                        str2 = opt.toString()
                    } else if (opt is ByteArray) {
                        // Flag 2 is Base64.NO_WRAP, so the encoded value carries no line breaks.
                        str2 = Base64.encodeToString(opt, 2)
                    } else if (opt == JSONObject.NULL) {
                        // JSONObject.NULL is written as the text "null", not as an empty value.
                        str2 = "null"
                    } else if (opt is JSONObject) {
                        try {
                            str2 = opt.toString()
                        } catch (e: Exception) {
                            str2 = null
                        }
                    } else if (opt is JSONArray) {
                        str2 = opt.toString()
                    } else {
                        try {
                            if (opt is Map<*, *>) {
                                str2 = JSONObject(opt).jsonToString()
                            } else if (opt is List<*>) {
                                str2 = JSONArray(opt).toString()
                            } else {
                                str2 = opt?.toString()
                            }
                        } catch (e: Exception) {
                            str2 = null
                        }
                    }
                    if (str2 == null) {
                        str2 = ""
                    }
                    list.add(encodeUrlComponent(str) + "=" + encodeUrlComponent(str2))
                }
            }
            return list
        }
    }

    init {
        val aBSettings = json.optJSONObject("ABSettings")
        // Each AB flag is stored through Config2 only when ABSettings carries its key; an absent
        // key causes no call.
        if (aBSettings != null) {
            if (aBSettings.has("newURLValidCheck")) {
                Config2.putSetting(
                    JSONObjectProtectorUtils.getBoolean(aBSettings, "newURLValidCheck"),
                    "newURLValidCheck"
                )
            }
            if (aBSettings.has("forceHandleResponse")) {
                Config2.putSetting(
                    JSONObjectProtectorUtils.getBoolean(aBSettings, "forceHandleResponse"),
                    "forceHandleResponse"
                )
            }
        }
        val obj1: Any?
        if (!json.has("url")) {
            errorResult = FailResultBuilder.failResult(600005, "request", "network argv error").build()
            url = null
        } else {
            val opt = json.get("url")
            if (opt is String) {
                url = opt
            } else {
                errorResult = ApiResultFactory.invalidParamResult("request")
                url = null
            }
            obj1 = opt
            if (url != null && "" == obj1) {
                errorResult = ApiResultFactory.invalidUrlResult("request")
                url = null
            }
        }
        method = json.optString("method", "GET").uppercase(Locale.ROOT)
        // An unknown method sets errorResult even when the url was valid, and overwrites any url
        // error.
        if (!validMethods.contains(method)) {
            errorResult = FailResultBuilder.failResult(600005, "request", "network argv error").build()
        }
        if (!json.has("data")) {
            jsonData = null
            binaryData = null
            stringData = null
        } else {
            val opt2 = json.get("data")
            // JSON null data becomes an empty object. A GET then adds no query, and other methods
            // get an empty jsonData.
            if (opt2 == JSONObject.NULL) {
                jsonData = JSONObject()
                binaryData = null
                stringData = null
            } else if (opt2 is JSONObject) {
                jsonData = opt2
                binaryData = null
                stringData = null
            } else if (opt2 is ByteArray) {
                jsonData = null
                binaryData = opt2
                stringData = null
            } else if (opt2 is String) {
                // With inputDataType "arraybuffer", the string is read as Base64 into binaryData;
                // otherwise it is kept as text in stringData.
                if (json.optString("inputDataType", "") == "arraybuffer") {
                    binaryData = Base64.decode(opt2, 2)
                    stringData = null
                } else {
                    binaryData = null
                    stringData = opt2
                }
                jsonData = null
            } else if (opt2 is Boolean) {
                jsonData = null
                binaryData = null
                stringData = opt2.toString()
            } else if (opt2 is Number) {
                jsonData = null
                binaryData = null
                stringData = opt2.toString()
            } else if (opt2 is JSONArray) {
                jsonData = null
                stringData = opt2.toString()
                binaryData = null
            } else {
                jsonData = null
                binaryData = null
                stringData = null
                errorResult = ApiResultFactory.invalidParamResult("request")
            }
        }
        // A header given as an object is used as is. An empty string gives a default JSON content
        // type. A non-empty string is parsed as JSON; if parsing fails, an invalid-parameter error
        // is set and the default is used.
        val header2 = if (json.has("header")) {
            val obj = json.optJSONObject("header")
            if (obj == null) {
                if (TextUtils.isEmpty(json.optString("header", ""))) {
                    JSONObject().put("content-type", "application/json")
                } else {
                    try {
                        JSONObject(json.optString("header", "{}"))
                    } catch (e: Throwable) {
                        errorResult = ApiResultFactory.invalidParamResult("request")
                        JSONObject().put("content-type", "application/json")
                    }
                }
            } else {
                obj
            }
        } else {
            JSONObject().put("content-type", "application/json")
        }
        header = header2
        // Finds the content type with a case-insensitive key match and takes the first match. When
        // no key matches, str keeps "application/json" and that key is added to header.
        val keys = header2.keys()
        var z = false
        var str: String? = "application/json"
        while (true) {
            if (!keys.hasNext()) {
                break
            }
            val str2 = keys.next()
            if (str2.lowercase(Locale.ROOT) == "content-type") {
                str = JSONObjectProtectorUtils.getString(header2, str2)
                z = true
                break
            }
        }
        if (!z) {
            header2.put("content-type", "application/json")
        }
        dataType = json.optString("dataType", "json")
        val opt4: Any? = json.opt("timeout")
        timeout = 60000L
        // Only a positive value replaces the default. Doubles are truncated, so 1500.9 becomes
        // 1500, and 0.5 becomes 0, which keeps 60000. A string such as "3000" is parsed, and an
        // unparsable one keeps the default.
        if (opt4 is Long) {
            if (opt4 > 0) {
                timeout = opt4
            }
        } else if (opt4 is Int) {
            val intValue = opt4
            var z = intValue.toLong()
            if (intValue > 0) {
                timeout = z
            }
        } else if (opt4 is Double) {
            val doubleValue = opt4
            var z = doubleValue.toLong()
            if (z > 0) {
                timeout = z
            }
        } else if (opt4 is String) {
            val longOrNull = NumberParsingJvm.parseLongOrNull(opt4 as String)
            if (longOrNull != null) {
                var z = longOrNull
                if (longOrNull > 0) {
                    timeout = z
                }
            }
        }
        responseType = json.optString("responseType", "text")
        val obj4: JSONObject? = jsonData
        if (obj4 != null && url != null && "GET" == method) {
            val keys2 = obj4.keys()
            var s1 = url
            if (s1 != null && !s1.isBlank() && obj4.length() != 0) {
                val list = encodeParams(obj4)
                if (list.isNotEmpty()) {
                    val str3 = java.lang.String.join("&", list)
                    s1 = if (s1.contains("?", false)) "$s1&$str3" else "$s1?$str3"
                }
            }
            url = s1
            jsonData = null
            stringData = null
            binaryData = null
        }
        // Form encoding applies only when the content type equals
        // "application/x-www-form-urlencoded", ignoring case; a value with extra parameters does
        // not match. The JSON data then becomes a string body such as "a=1&b=2".
        if (jsonData != null && "application/x-www-form-urlencoded" == str!!.lowercase(Locale.ROOT)) {
            stringData = ListUtils17.joinToString(encodeParams(jsonData!!), "&")
            jsonData = null
            binaryData = null
        }
    }
}
