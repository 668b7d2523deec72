package com.ss.android.ugc.aweme.profile.model

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

/**
 * The follow relation with a user, as a follow request answers it and as the app passes it on to
 * whatever shows that user: the relation both ways (followStatus, followerStatus), whose request it
 * was and whether it succeeded and changed the relation.
 */
data class FollowStatus(
    var watchStatus: Int = 0,
    var followStatus: Int = 0,
    var contactName: String? = null,
    var isEnterprise: Int = 0,
    var userId: String? = null,
    var secUserId: String? = null,
    var isFollowSuccess: Boolean = false,
    var isFollowChange: Boolean = false,
    var followerStatus: Int? = null,
    var followFrom: Int? = null,
    var user: User? = null,
    var logPb: LogPbBean? = null,
    var preStatus: Int = 0,
    var isFromSharerCard: Boolean = false,
) : BaseResponse() {
    constructor(userId: String?, followStatus: Int) : this(userId = userId, followStatus = followStatus, watchStatus = 0)

    /** A failed request's status: the user, the relation asked for, and the server's error code. */
    constructor(userId: String?, followStatus: Int, followerStatus: Int?, errorCode: Int) :
        this(userId = userId, followStatus = followStatus, followerStatus = followerStatus) {
        error_code = errorCode
    }
}
