/*
 * Pairs a list of selected media resources with a selected index for the bottom bar.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

internal data class BottomBarViewState(val selectedResources: List<SocMediaResource>, val selectedIndex: Int)
