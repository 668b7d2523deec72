/*
 * After the filter-comment settings fragment restores its view state, this runs its async loader's
 * entry step, when a loader exists, inside a trace span.
 */
package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingFragment

class FilterCommentRestoreCoroutine(
    private val fragment: LiveFilterCommentSettingFragment,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("LiveFilterCommentSettingFragment@3d0a.onViewStateRestored\$2")
        fragment.asyncLoader?.entry()
        TraceLogger.end("LiveFilterCommentSettingFragment@3d0a.onViewStateRestored\$2")
    }
}
