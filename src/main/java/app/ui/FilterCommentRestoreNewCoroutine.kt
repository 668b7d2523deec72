/*
 * This repeats the restore step for the newer filter-comment settings fragment. It calls the async
 * loader's entry, when one is present, between trace begin and end.
 */
package app.ui

import com.bytedance.android.livesdk.adminsetting.comment.filter.LiveFilterCommentSettingFragmentNew

class FilterCommentRestoreNewCoroutine(
    private val fragment: LiveFilterCommentSettingFragmentNew,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("LiveFilterCommentSettingFragmentNew@1abe.onViewStateRestored\$1")
        fragment.asyncLoader?.entry()
        TraceLogger.end("LiveFilterCommentSettingFragmentNew@1abe.onViewStateRestored\$1")
    }
}
