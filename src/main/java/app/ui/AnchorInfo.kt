/*
 * Pairs a center point with a mutable index that starts at zero.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.Vec2

data class AnchorInfo(
    val center: Vec2,
    var nextHammerRhythmIndex: Int = 0,
)
