/*
 * Pairs a replaceable CollectRequestCursor with a mutable list of Effect items, both starting
 * empty.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

public data class CollectStickerCache(
  public var cursor: CollectRequestCursor = CollectRequestCursor(),
  public val collectStickerList: MutableList<Effect> = ArrayList(),
)
