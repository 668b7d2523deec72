/*
 * Checks whether a comment may be shared externally, then either continues the share or blocks it.
 * When the fragment's job is still active, run shows a loading view, fetches CommentShareInfo on a
 * background dispatcher, and then closes the dialog and logs how long loading took. If the
 * coroutine scope is no longer active after the fetch, it stops quietly; otherwise an acl code of
 * 0 calls onDone, and any other outcome is logged as disabled.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.CommentShareInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope

class CommentShareAclJob(
    private val fragment: CommentLongPressFragment,
    private val onDone: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("CommentLongPressFragment@922.doAclCheckLogic\$2\$1")
        val isActive = fragment.job?.isActive == true
        // startTime stays -1 when no loading view was shown, so the duration event below is
        // skipped in that case.
        val startTime = if (isActive) {
            SkeletonLifecycleHelper.showWithLog(
                fragment.lazyFirst.value,
                "comment_long_press_share_outside_loading"
            )
            MemoryPressureMonitor.dismissAll(fragment.lazyFirst.value as Dialog)
            System.currentTimeMillis()
        } else {
            -1L
        }
        val shareInfo = CoroutineLauncher4.switchContext(
            Dispatchers2.background,
            CommentShareInfoCoroutine(fragment, null)
        ) as CommentShareInfo?
        MemoryPressureMonitor.dismiss(fragment.lazyFirst.value as Dialog)
        if (startTime > 0) {
            val duration = System.currentTimeMillis() - startTime
            val params = EventParams3()
            params.appendParam(duration, "duration")
            EventLogger13.logEvent("comment_external_share_loading", params.paramMap)
        }
        // Checked after the fetch so that a cancelled scope gets neither a callback nor a toast;
        // the trace section is still closed before returning.
        if (!CoroutineScopeFactory.isActive(scope)) {
            TraceSection.end("CommentLongPressFragment@922.doAclCheckLogic\$2\$1")
            return
        }
        if (shareInfo != null) {
            val acl = shareInfo.acl
            // Only a present acl with code 0 permits the share; a missing acl is treated like a
            // refusal.
            if (acl != null && acl.code == 0) {
                EventLogger13.logEvent("comment_external_to_share", EventParams3().paramMap)
                onDone()
            } else {
                EventLogger13.logEvent("comment_external_share_disable", EventParams3().paramMap)
                val activity = fragment.activity
                if (activity != null) {
                    val toast = DmtToast(activity)
                    toast.setText(R.string.kns)
                    toast.show()
                    LongPressPanelHelper.dismissLongPressPanel(activity)
                }
            }
        } else {
            // A null share info logs the same disabled event but shows no toast and leaves the
            // panel open.
            EventLogger13.logEvent("comment_external_share_disable", EventParams3().paramMap)
        }
        TraceSection.end("CommentLongPressFragment@922.doAclCheckLogic\$2\$1")
    }
}
