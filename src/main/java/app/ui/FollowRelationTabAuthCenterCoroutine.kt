/*
 * Builds an auth session from the fragment and the nullable page string through createForFragment,
 * the only fragment-based path among these helpers, then passes any conversation to
 * FlowUtils.collectConversation within a trace span.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.FollowRelationTabFragment
import kotlin.jvm.internal.AwS121S1100000_12

suspend fun CoroutineContextHolder.FollowRelationTabAuthCenterCoroutine(
    fragment: FollowRelationTabFragment,
    page: String?
) {
    TraceLogger.begin("FollowRelationTabFragment@dc13.newAuthDialogCenter\$1")
    AuthRequestFactory.createForFragment(fragment, AwS121S1100000_12(page, this, 26))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("FollowRelationTabFragment@dc13.newAuthDialogCenter\$1")
}
