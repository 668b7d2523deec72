/*
 * Settings for the contact match widget: the request scene, tracking info, caching, refresh,
 * sorting, which of the registered and unregistered chunks show and their title string resources,
 * invite text, and status models for the empty and error cases. Every setting except the host
 * activity has a default, so callers override only what differs.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair

/**
 * @Description 通讯录组件配置类
 */
internal data class ContactMatchConfig(
    val context: HostActivity,
    val authApiScene: ContactRepository3 = ContactRepository3.UNKNOWN,
    val trackInfo: TrackInfo = TrackInfo(),
    val useCache: Boolean = true,
    val enableRefresh: Boolean = true,
    val sortRegisterUser: Boolean = true,
    val shouldToppingIndexSection: Boolean = true,
    val shouldShowIndexView: Boolean = true,
    val shouldShowRegisterChunk: Boolean = true,
    val shouldShowUnregisterChunk: Boolean = true,
    val registerChunkTitle: Int? = R.string.j01,
    val unregisterChunkTitle: Int? = R.string.izz,
    val isShowStatus: Boolean = true,
    val inviteUrl: String? = null,
    val inviteDesc: String? = null,
    // 通讯录好友为空的时候的状态
    val emptyStatus: StatusModel? = null,
    //接口访问失败时的状态
    val errorStatus: StatusModel? = null,
    val shouldShowFollowsYouLabelMap: ConcurrentHashMap<Pair<String, String>, Boolean> = ConcurrentHashMap()
) {
    /**
     * Lists all eighteen constructor properties in declaration order under the label "Config"
     * rather than the class name. A new property does not appear here unless it is added by hand.
     */
    override fun toString(): String =
        "Config(context=$context, authApiScene=$authApiScene, trackInfo=$trackInfo, useCache=$useCache" +
            ", enableRefresh=$enableRefresh, sortRegisterUser=$sortRegisterUser" +
            ", shouldToppingIndexSection=$shouldToppingIndexSection, shouldShowIndexView=$shouldShowIndexView" +
            ", shouldShowRegisterChunk=$shouldShowRegisterChunk, shouldShowUnregisterChunk=$shouldShowUnregisterChunk" +
            ", registerChunkTitle=$registerChunkTitle, unregisterChunkTitle=$unregisterChunkTitle" +
            ", isShowStatus=$isShowStatus, inviteUrl=$inviteUrl, inviteDesc=$inviteDesc" +
            ", emptyStatus=$emptyStatus, errorStatus=$errorStatus" +
            ", shouldShowFollowsYouLabelMap=$shouldShowFollowsYouLabelMap)"
}
