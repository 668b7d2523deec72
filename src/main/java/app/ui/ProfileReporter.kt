package app.ui

import org.json.JSONObject
import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS289S0000000_12

object ProfileReporter {
    var fetchStartMillis = 0L
    var fetchEndMillis = 0L
    var renderMillis = 0L
    var postStartMillis = 0L
    var postEndMillis = 0L
    var isSelfPageNow = false
    var isPullRefresh = false
    var currentPage = PageType2.HOMEPAGE_SELF_PROFILE
    var isCreateView = true
    var profileErrorCode = Int.MIN_VALUE
    var profileErrorDes = ""
    var postErrorCode = Int.MIN_VALUE
    var postErrorDes = ""

    fun report(pageType: PageType2) {
        if (pageType != currentPage) return
        if (currentPage == PageType2.HOMEPAGE_SELF_PROFILE && isSelfPageNow) return
        if (profileErrorCode == Int.MIN_VALUE && postErrorCode == Int.MIN_VALUE) return
        isSelfPageNow = pageType == PageType2.HOMEPAGE_SELF_PROFILE
        val json = JSONObject()
        val userCost = if (fetchEndMillis != 0L && fetchStartMillis != 0L) fetchEndMillis - fetchStartMillis else 0L
        val postCost = if (postEndMillis != 0L && postStartMillis != 0L) postEndMillis - postStartMillis else 0L
        // Earliest non-zero start of the two requests
        var minStart = if (fetchStartMillis != 0L && (fetchStartMillis <= postStartMillis || postStartMillis == 0L)) fetchStartMillis else postStartMillis
        val totalCost = maxOf(fetchEndMillis, postEndMillis) - minStart
        json.put("page_type", currentPage.name.lowercase(Locale.ROOT))
        json.put("is_create_view", isCreateView)
        json.put("is_pull_refresh", isPullRefresh)
        val result = when {
            profileErrorCode == 0 && postErrorCode == 0 -> ResultType2.SUCCESS
            profileErrorCode == Int.MIN_VALUE -> ResultType2.CANCEL
            postErrorCode == Int.MIN_VALUE -> ResultType2.CANCEL
            profileErrorCode == 0 && postErrorCode != 0 -> ResultType2.TAB_FAIL
            profileErrorCode == 0 -> ResultType2.ALL_FAIL
            postErrorCode == 0 -> ResultType2.HEAD_FAIL
            else -> ResultType2.ALL_FAIL
        }
        json.put("result", result.ordinal.toString())
        json.put("error_code", "$profileErrorCode;$postErrorCode")
        json.put("get_user_duration", userCost)
        json.put("get_post_duration", postCost)
        json.put("duration", totalCost)
        json.put("profile_error_code", profileErrorCode.toString())
        json.put("profile_error_des", profileErrorDes)
        json.put("post_error_code", postErrorCode.toString())
        json.put("post_error_des", postErrorDes)
        EventLogger13.trackText2ImageJson("sli_profile_network", json)
        reset(pageType, false)
    }

    fun markFetchEnd(error: Throwable?) {
        fetchEndMillis = System.currentTimeMillis()
        dispatchResult(error, AFwS289S0000000_12.`get$arr$`(60))
    }

    fun dispatchResult(error: Throwable?, result: Function2<Any?, Any?, Any?>) {
        if (error == null) {
            result.invoke(0, "success")
        } else if (error is ApiException4) {
            result.invoke(error.errorCode, error.errorMsg)
        } else {
            result.invoke(ErrorCodeMapper.toErrorCode(error), error.message.toString())
        }
    }

    fun reset(pageType: PageType2, isCreateView: Boolean) {
        this.isCreateView = isCreateView
        currentPage = pageType
        fetchStartMillis = 0L
        fetchEndMillis = 0L
        profileErrorCode = Int.MIN_VALUE
        profileErrorDes = ""
        postEndMillis = 0L
        postStartMillis = 0L
        renderMillis = 0L
        postErrorCode = Int.MIN_VALUE
        postErrorDes = ""
        isPullRefresh = false
        if (isCreateView) {
            isSelfPageNow = false
        }
    }
}
