/*
 * View state holding the selected Aweme and a first-show flag, each wrapped in OneShot.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class LandscapeProfileListSelectState(
    val selectedAweme: OneShot<Aweme?>,
    val isFirstShow: OneShot<Boolean>
): ViewState
