/*
 * View state for the landscape split list: four optional Aweme results for entering and leaving
 * profile and comment, plus four boolean flags for split mode and animation.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class LandscapeSplitListState(
    val enterProfileAweme: ResultHolder<Aweme?>,
    val exitProfileAweme: ResultHolder<Aweme?>,
    val enterCommentAweme: ResultHolder<Aweme?>,
    val exitCommentAweme: ResultHolder<Aweme?>,
    val inSplitMode: ResultHolder<Boolean>,
    val animating: ResultHolder<Boolean>,
    val animateEnd: ResultHolder<Boolean>,
    val animateStart: ResultHolder<Boolean>
) : ViewState
