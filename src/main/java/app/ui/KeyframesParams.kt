/*
 * Groups two endpoint vectors with an up direction and a start-to-end rotation range.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.Vec2

data class KeyframesParams(
    val startVec: Vec2,
    val endVec: Vec2,
    val directionUp: Vec2,
    val startRotationDeg: Float,
    val endRotationDeg: Float,
)
