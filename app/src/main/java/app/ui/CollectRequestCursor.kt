/*
 * Holds a page of Effect items, two cursor values, a hasMore flag and an optional earlier instance
 * through lastCurSor.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

public data class CollectRequestCursor(
  public val lastCurSor: CollectRequestCursor? = null,
  public val `data`: List<Effect> = emptyList(),
  public val cursor: Int = 0,
  public val imStickerCursor: Long = 0L,
  public val hasMore: Boolean = false,
)
