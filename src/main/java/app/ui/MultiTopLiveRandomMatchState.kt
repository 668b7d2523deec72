/*
 * View state for random matching: load state, the result once matched, and a source string
 * defaulting to empty.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchResult

data class MultiTopLiveRandomMatchState(

    val matchState: LoadState<Any> = AsyncUninitialized,

    /** 匹配成功的数据 */
    val randomMatchResult: RandomMatchResult? = null,

    val source: String = "",

) : ViewState
