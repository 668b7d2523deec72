/*
 * Adds the sheet's suggested mute rule through the MuteRuleApi service, using the sheet's user and
 * room ids converted to Long and the rule's content and duration. On success the sheet closes with
 * a confirmation toast.
 */
package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveMuteSuggestFragmentSheet
import com.bytedance.android.livesdk.function.MuteRuleApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * Suspend body that adds the sheet's suggested mute rule and closes the sheet.
 */
private class AddMuteRuleCoroutine(private val sheet: LiveMuteSuggestFragmentSheet) {

    suspend operator fun invoke(): Unit {
        TraceLogger.begin("LiveMuteSuggestFragmentSheet@8f5b.addMuteRule\$1")
        try {
            // If the looked-up service is null or of another type, the cast throws, and the catch
            // below shows a toast.
            val live = ServiceLocator12.getInstance()
                .javaClass
                .let { ServiceLocator12.getService(MuteRuleApi::class.java) }
            (live as MuteRuleApi).addMuteRule(
                sheet.userIdLazy.value.toLong(),
                sheet.roomIdLazy.value.toLong(),
                sheet.muteRule.content,
                0L,
                sheet.muteRule.durationSecond
            )
            // The close and the success toast run only after addMuteRule returns normally, so on
            // any exception the sheet stays open.
            sheet.close(1)
            ToastUtils.showToast(R.string.lbu)
        } catch (exception: Exception) {
            sheet.javaClass.let {
                // The sheet's expected error code gets the same toast as a success.
                if (exception is ApiException && exception.errorCode == sheet.expectedErrorCode) {
                    ToastUtils.showToast(R.string.lbu)
                } else {
                    ToastUtils.showToast(R.string.nh2)
                }
            }
        }
        TraceLogger.end("LiveMuteSuggestFragmentSheet@8f5b.addMuteRule\$1")
        Unit
    }
}
