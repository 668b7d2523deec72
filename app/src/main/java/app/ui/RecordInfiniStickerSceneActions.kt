/*
 * Bundles two callbacks: an optional initializer taking two frame layouts, and a ShortVideoContext
 * supplier.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

internal data class RecordInfiniStickerSceneActions(
	val initStickerService: ((FrameLayout, FrameLayout) -> Unit)?,
	val shortVideoContextProvider: () -> ShortVideoContext
)
