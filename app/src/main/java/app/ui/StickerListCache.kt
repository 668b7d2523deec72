/*
 * Pairs a list of sticker items with a timestamp; visible only inside its module.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

internal data class StickerListCache(val timestamp: Long, val data: List<StickerItem>)
