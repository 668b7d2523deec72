/*
 * Handles a mention event. When the item has a uid, it checks on the IO dispatcher whether social
 * features are enabled for it. If they are not, it shows a toast and skips selection. Otherwise,
 * or when the check throws, the mention is selected.
 */
package app.ui

import android.app.Activity
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CameoControlCreateCoroutine 协程体。
 */
suspend fun cameoControlCreateCoroutine(
    event: MentionExceptionEvent,
    component: CameoControlComponent,
    activity: Activity,
) {
    TraceSection.begin("AITheaterCameoControlComponent@4a33.onCreate\$2\$1")
    val uid = event.mentionDataItem.uid
    if (uid != null) {
        val parsedUid = CastLongProtector.parseLong(uid)
        try {
            val (_, second) = withContext(Dispatchers.IO) {
                CameoSocialEnableJob(parsedUid)
            }
            // Only an explicit false stops here; any other result goes on to the selection below.
            if (second == false) {
                val builder = ToastBuilder3(activity)
                builder.setText(ResourceTextHelper.getResourceText(R.string.cy2))
                builder.show()
                // The trace section ends here because the early return skips the end call at the
                // bottom.
                TraceSection.end("AITheaterCameoControlComponent@4a33.onCreate\$2\$1")
                return
            }
        } catch (e: Exception) {
            AppLogger2.instance.error("AITheaterCameoControlComponent", StringBuilderUtils.toText(
                StringBuilderUtils.newStringBuilder().append("getPeerLibraResponse error: ").append(e.message)
            ), null)
        }
    }
    component.handleMentionSelected(event.mentionDataItem, event.locationArea, event.locationNum)
    TraceSection.end("AITheaterCameoControlComponent@4a33.onCreate\$2\$1")
}
