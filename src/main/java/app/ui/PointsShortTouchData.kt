/*
 * Holds the short-touch visibility flag and a nullable task pack.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.GuessTaskPackInfo

data class PointsShortTouchData(
  val showShortTouch: Boolean,
  val taskPackInfo: GuessTaskPackInfo?,
)
