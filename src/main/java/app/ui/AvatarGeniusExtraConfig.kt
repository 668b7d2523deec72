/*
 * Holds mutable display state for one avatar, such as motion flags, positions and an optional
 * lottie config, and maps the Switchable2 on/off switch onto the detached flag.
 */
package app.ui

import android.graphics.PointF
import com.bytedance.android.live.base.model.user.User

data class AvatarGeniusExtraConfig constructor(
    var isBreathing: Boolean= false,
    var isShaking: Boolean= false,
    val linkedUser: User? = null,
    val linkMicId: String? = null,
    var isAnimating: Boolean = false,
    var currentPos: PointF,
    var targetPos: PointF,
    var lottieConfig: LottieConfig2? = null,
    var detached: Boolean = false): Switchable2 {

    /**
     * On means detached; isOn and setOn read and write only that field.
     */
    override fun isOn(): Boolean {
        return detached
    }

    override fun setOn(value: Boolean) {
        detached = value
    }

    /**
     * currentPos and targetPos are mutable PointF objects handed over as the same references, so
     * the copy shares them with the original; only lottieConfig is rebuilt.
     */
    override fun deepCopy(): Switchable2 {
        return AvatarGeniusExtraConfig(isBreathing, isShaking, linkedUser, linkMicId, isAnimating, currentPos, targetPos,
            lottieConfig?.run { LottieConfig2(primary.duplicate(), secondary.duplicate()) }, detached)
    }
}
