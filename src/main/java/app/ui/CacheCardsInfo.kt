/*
 * Groups an isHome flag, an optional MixCardModel list and a required JSONObject payload.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardModel
import org.json.JSONObject

public data class CacheCardsInfo(
  public val isHome: Boolean,
  public val cards: List<MixCardModel>?,
  public val `data`: JSONObject,
)
