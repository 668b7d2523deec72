/*
 * Shared fan spotlight view state: two Aweme lists, optional toast and exit OneShots, and two
 * maps.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FanSpotlightSharedState(
    val fanSpotlightedVideo: List<Aweme> = listOf(),
    val selectingFanSpotlightVideo: List<Aweme> = listOf(),
    val showToastEvent: OneShot<Boolean>? = null,
    val exitActivityEvent: OneShot<Unit>? = null,
    val selectingVideo: Map<Int, Set<String>> = mapOf(),
    val playedVideo: Map<Int, Set<String>> = mapOf()
) : ViewState
