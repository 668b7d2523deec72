/*
 * Immutable poll-creation state: by default publishing is off, the Result fields wrap false and
 * null, and commonParam is null.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll

data class BulletinPollCreateState(
    val optionCountLimit: Result<Boolean> = Result(false),
    val canPublish: Boolean = false,
    val publishEvent: Result<BulletinPoll?> = Result(null),
    val commonParam: BulletinVoteCommonParam? = null,
) : ViewState
