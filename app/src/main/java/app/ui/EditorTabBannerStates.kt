/*
 * Bundles the editor tab banner's loading flag, tool list paired with a boolean, a Lottie URL and
 * the short video context into one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.Pair

/**
 * Being a data class, two states with equal fields compare equal.
 */
data class EditorTabBannerStates(
    @JvmField val showLoading: Boolean,
    @JvmField val toolList: Pair<List<EditToolItem>, Boolean>,
    @JvmField val eoyLottieUrl: String,
    @JvmField val shortVideoContext: ShortVideoContext
)
