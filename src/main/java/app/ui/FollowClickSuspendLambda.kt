package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Click action of the follow text: the host's interceptor may consume the click;
 * otherwise the next status is reported to the host's listener and applied.
 */
internal fun followClickAction(delegate: RelationTextDelegate): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("RelationTextDelegate@f82c.initViewClick$1\$1")
    val followClickInterceptor = delegate.host.followClickInterceptor
    if (followClickInterceptor != null && followClickInterceptor()) {
        // An interceptor that returns true consumes the click: no listener call and no state
        // change.
        TraceLogger.end("RelationTextDelegate@f82c.initViewClick$1\$1")
    } else {
        val inferState = FollowStateUpdater.inferState(
            FollowStatusCodes.toCode(delegate.getUser().getFollowStatus()),
            delegate.getUser().getFollowerStatus(),
            delegate.getUser().isAccuratePrivateAccount()
        )
        val followClickListener = delegate.host.followClickListener
        // The listener gets the current and inferred status before ensureLogin, so it is also
        // called for rejected repeat clicks.
        followClickListener?.invoke(FollowStatusMapper.toStatus(delegate.getUser().getFollowStatus()), FollowStatusMapper.toStatus(inferState))
        // The state is refreshed only when ensureLogin allows it, and ensureLogin rejects clicks
        // repeated within 300 ms.
        if (delegate.ensureLogin(inferState, null)) {
            delegate.refreshState(null, true)
        }
        TraceLogger.end("RelationTextDelegate@f82c.initViewClick$1\$1")
    }
}
