/*
 * Settings for the Facebook match widget: request scene, tracking, refresh, invite and title
 * visibility, status models and screen size. The scene, tracking info and isSmallScreen have no
 * defaults and must be given.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

internal data class FacebookMafConfig(
    val context: HostActivity,
    val authApiScene: ContactRepository3,
    val trackInfo: TrackInfo,
    val enableRefresh: Boolean = true,
    val shouldShowInvite: Boolean = true,
    val shouldShowTitle: Boolean = true,
    val emptyStatus: StatusModel? = null,
    val errorStatus: StatusModel? = null,
    val isSmallScreen: Boolean,
    val shouldShowFollowsYouLabelMap: ConcurrentHashMap<Pair<String, String>, Boolean> = ConcurrentHashMap()
) {
    /**
     * Labels the output "Config" rather than the class name and lists all ten properties in
     * declaration order.
     */
    override fun toString(): String =
        "Config(context=$context, authApiScene=$authApiScene, trackInfo=$trackInfo" +
            ", enableRefresh=$enableRefresh, shouldShowInvite=$shouldShowInvite, shouldShowTitle=$shouldShowTitle" +
            ", emptyStatus=$emptyStatus, errorStatus=$errorStatus, isSmallScreen=$isSmallScreen" +
            ", shouldShowFollowsYouLabelMap=$shouldShowFollowsYouLabelMap)"
}
