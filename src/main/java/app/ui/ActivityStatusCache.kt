/*
 * Holds two lazily created concurrent maps of FollowStateEvent values, keyed by user.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class ActivityStatusCache {
    val statusByUser = lazy { ConcurrentHashMap<String, FollowStateEvent>() }
    val previousByUser = lazy { ConcurrentHashMap<String, FollowStateEvent>() }
}
