/*
 * Support for image reporting: a sampling rate looked up by string prefix, a reduction of
 * exception text to a short category, and a one-time flag marking that a chat message's thumbnail
 * cover loaded. classifyException matches the leading class name against known exception types.
 * When none matches, it falls back to classifyErrorMessage, which trims free text to its first
 * comma-separated part.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.setting.IMImageShowEventSamplingRateSetting
import java.net.MalformedURLException

/**
 * Returns the rate of the first key, in map iteration order, that prefixes s, so iteration order
 * decides between overlapping prefixes. If no key matches, or the matched key maps to null, the
 * result is 0.1.
 */
fun sampleRateFor(s: String): Float {
    val sampRateMap = (IMImageShowEventSamplingRateSetting.lazyConfig.value as IMImageShowEventSamplingRateSetting.IMImageCacheSizeConfig).sampRateMap
    for (str in sampRateMap.keys) {
        if (s.startsWith(str)) {
            return sampRateMap[str] ?: break
        }
    }
    return 0.1f
}

fun classifyException(msg: String?): String? {
    if (msg == "" || msg == null) {
        return null
    }
    // The expired-URL class name may appear anywhere in the text, while every later check needs
    // its class name at the start.
    val urlExpiredError = UrlExpiredError::class.java.canonicalName
    if (urlExpiredError != null && msg.contains(urlExpiredError)) {
        return "UrlExpiredException"
    }
    if (startsWithText(msg, CronetException::class.java.canonicalName)) {
        var statusCode = ""
        val cronetIOException = CronetException::class.java.canonicalName
        if (cronetIOException != null) {
            // 跳过类名和 ": statusCode: "，取三位状态码
            statusCode = take(3, substringFrom(14, substringFrom(cronetIOException.length, msg)))
        }
        // Example: text ending "...: statusCode: 404, ..." yields "404" and the result
        // "CronetIOException: 404". Only an exact "0" falls back to the free-text classifier.
        if (statusCode == "0") {
            return classifyErrorMessage(msg)
        }
        return "CronetIOException: ${statusCode}"
    }
    if (startsWithText(msg, MalformedURLException::class.java.canonicalName)) {
        return "MalformedURLException"
    }
    if (startsWithText(msg, IllegalArgumentException::class.java.canonicalName)) {
        return "IllegalArgumentException"
    }
    if (startsWithText(msg, IllegalStateException::class.java.canonicalName)) {
        return "IllegalStateException"
    }
    if (startsWithText(msg, OutOfMemoryError::class.java.canonicalName)) {
        return "OutOfMemoryError"
    }
    if (startsWithText(msg, UnsatisfiedLinkError::class.java.canonicalName)) {
        return "UnsatisfiedLinkError"
    }
    if (startsWithText(msg, HttpStatusException::class.java.canonicalName)) {
        return "HttpResponseException"
    }
    if (startsWithText(msg, NetworkUnavailableException::class.java.canonicalName)) {
        return "NetworkNotAvailabeException"
    }
    if (startsWithText(msg, DecodeException::class.java.canonicalName)) {
        return "DecodeException"
    }
    if (startsWithText(msg, InvalidValueException::class.java.canonicalName)) {
        return "InvalidValueException"
    }
    if (startsWithText(msg, InvalidSizeException::class.java.canonicalName)) {
        return "InvalidSizeException"
    }
    if (startsWithText(msg, SizeTooLargeException::class.java.canonicalName)) {
        return "SizeTooLargeException"
    }
    return if (startsWithText(msg, PoolSizeViolationException::class.java.canonicalName)) {
        "PoolSizeViolationException"
    } else classifyErrorMessage(msg)
}

/**
 * Leading 403 or 404 status text maps to a Cronet category. Otherwise the text runs from
 * "CronetUrlRequest" up to the first comma; failing that, it is the whole message when there is no
 * comma, else the part before the first comma. Example: "timeout, retry 2" gives "timeout".
 */
fun classifyErrorMessage(msg: String?): String? {
    if (msg == null || msg == "") {
        return null
    }
    return if (startsWithText(msg, "statusCode: 403")) {
        "CronetIOException: 403"
    } else if (startsWithText(msg, "statusCode: 404")) {
        "CronetIOException: 404"
    } else if (msg.contains("CronetUrlRequest")) {
        val index = msg.indexOf("CronetUrlRequest")
        val substringFrom = substringFrom(index, msg)
        var i = 0
        val length = substringFrom.length
        while (i < length) {
            if (substringFrom[i] == ',') {
                return substringFrom.substring(0, i)
            }
            i++
        }
        substringFrom
    } else if (!msg.contains(',')) {
        msg
    } else {
        ListProtector.get(msg.split(','), 0) as String
    }
}

/**
 * @return 0：封面已标记为加载成功；-1：isThumbnail 为 false；1：其余情况（找到消息时会标记）
 * */
fun markCoverLoaded(message: ChatMessage4, isThumbnail: Boolean): Int {
    // Returns 0 at once when the caller's copy already carries the flag. For a thumbnail, the
    // stored message is then looked up by uuid.
    if (message.localExt?.get("is_cover_success_loaded")?.toBoolean() == true) {
        return 0
    }
    if (!isThumbnail) {
        return -1
    }
    val serviceHolder = ImService.holder
    val msg = ImServiceHolder.getImService(serviceHolder).getMessage(message.uuid)
    if (msg != null) {
        if (msg.localExt?.get("is_cover_success_loaded")?.toBoolean() == true) {
            return 0
        }
        // The flag is set on both the caller's copy and the stored message, and the stored one
        // goes to resendMessage. If the lookup finds nothing, neither is changed, yet 1 is still
        // returned.
        message.localExt["is_cover_success_loaded"] = "true"
        ImServiceHolder.getImService(serviceHolder).resendMessage(
            Conversation("mark this msg's thumbnail has been loaded successfully"),
            msg.apply { localExt["is_cover_success_loaded"] = "true" },
            null, false
        )
    }
    return 1
}

/**
 * A null expected prefix never matches, which covers classes whose canonicalName is null.
 */
fun startsWithText(s: String, exp: String?): Boolean {
    exp ?: return false
    return s.startsWith(exp)
}
