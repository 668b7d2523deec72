/*
 * Requests the inbox chat notices and turns them into an age-graduation flag for the view model. A
 * call made while model.refreshing is set returns at once, so overlapping calls never send a
 * second request. The flag is stored in graduationCache under key and then published to
 * graduationLiveData.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationViewModel

class AgeGraduationTopNoticeFetcher(
    val model: AgeGraduationViewModel,
    val key: String,
) {
    suspend fun fetchTopNotice() {
        TraceHelper.begin("AgeGraduationViewModel@d670.fetchTopNotice$1")
        // The trace section is closed before the early return so begin and end stay paired.
        if (model.refreshing) {
            TraceHelper.end("AgeGraduationViewModel@d670.fetchTopNotice$1")
            return
        }
        model.refreshing = true

        // The flag is cleared once the request ends, also when it fails.
        val result = try {
            model.api.getChatNotice(
                true,
                "",
                "",
                "",
                0,
                "inbox",
                -1,
                NoticeTaskKey.PUSH_STATUS_UNKNOWN.status,
                false,
                AppStatus.APP_STATUS_UNKNOWN.status,
                false,
                false,
                -1,
                InboxSettings.instance.currentMode().enumValue,
                "",
                ""
            )
        } finally {
            model.refreshing = false
        }
        // A null notice array counts as false; notices with codes [a, graduation_banner] give
        // true, [a, b] gives false.
        val isOlderThan18 = result.noticeMsgStructArr?.any { it.noticeCode == "graduation_banner" }
            ?: false
        model.graduationCache[key] = isOlderThan18

        val logger = AgeGraduationLog.logger
        "AgeGraduationViewModel fetchTopNotice isOlderThan18 = $isOlderThan18 result = $result"
        logger.flush()
        // Observers get a BooleanDiffItem(true) when the banner applies and null otherwise;
        // postValue lets this run off the main thread.
        if (isOlderThan18) {
            model.graduationLiveData.postValue(
                BooleanDiffItem(true)
            )
        } else {
            model.graduationLiveData.postValue(null)
        }
        TraceHelper.end("AgeGraduationViewModel@d670.fetchTopNotice$1")
    }
}
