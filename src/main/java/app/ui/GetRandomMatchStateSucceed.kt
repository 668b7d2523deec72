/*
 * Random-match event carrying the fetched match state, which may be null.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchResult

data class GetRandomMatchStateSucceed(
    val randomMatchResult: RandomMatchResult?,
) : RandomMatchEvent()
