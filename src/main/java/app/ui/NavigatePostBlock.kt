/*
 * Wraps one call to realNavigatePost, with the given context and post, in a named trace section,
 * and does nothing else.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.NavigateServiceImpl
import com.ss.android.ugc.aweme.aikit.api.common.AIGCPost

object NavigatePostBlock {
    suspend fun run(
        impl: NavigateServiceImpl,
        activity: Context,
        post: AIGCPost
    ) {
        MethodTracer.begin("NavigateServiceImpl@832b.navigatePost\$1")
        impl.realNavigatePost(activity, post)
        MethodTracer.end("NavigateServiceImpl@832b.navigatePost\$1")
    }
}
