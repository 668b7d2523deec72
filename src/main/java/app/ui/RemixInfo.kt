/*
 * Holds optional mix studio launch data: prefill, an animation flag and push info, all defaulted
 * so an empty instance can be built.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

data class RemixInfo (
    val prefill: MixStudioLauncher.PrefillInfo? = null,
    val isAnimated: Boolean = false,
    val pushInfo: MixStudioLauncher.PushInfo? = null
) {
    /**
     * Matches the data class's default text format.
     */
    override fun toString(): String {
        return StringBuilderUtils.newBuilder()
            .append("RemixInfo(prefill=").append(prefill)
            .append(", isAnimated=").append(isAnimated)
            .append(", pushInfo=").append(pushInfo)
            .append(')').toString()
    }

}
