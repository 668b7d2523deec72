/*
 * Bundles a component owner, its ordered transition configs and a completion callback.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.TransitionConfig

data class BigFlyingPathModel(
    val giftTrayShowInfo: ComponentOwner,
    val pathAnimation: List<TransitionConfig>,
    // 回调
    val callback: AnimationCallback,
)
