/*
 * Pairs a Lottie description with an optional linked user as a switchable genius config.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class LottieGeniusConfig(
    val lottieInfo: CommonLottieInfo,
    val linkedUser: User? = null,
    override var detached: Boolean = false,
) : Switchable2 {

    /**
     * The lottie info goes through CommonLottieInfo.copy, which clears its screenshot info; the
     * user reference is shared.
     */
    override fun copy(): Switchable2 {
        return LottieGeniusConfig(
            lottieInfo = lottieInfo.copy(),
            linkedUser = linkedUser,
            detached = detached,
        )
    }
}
