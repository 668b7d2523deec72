/*
 * Hosts a hybrid container view that shows a rematch guide, and passes it the battle state as
 * query parameters. bind opens the container once from a schema URL built from a settings base URL
 * plus the host count, battle types, battle result and Base64 JSON avatar URLs. It also registers
 * DataChannel listeners. Each RematchButtonUpdateEvent or guest list change goes through
 * updateProps, which merges the URL's parameters with the current fields and pushes them to the
 * view as global props. onDestroy hides the view and drops the container, after which bind can
 * open a new one.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.CohostGuestListChangeChannel
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchRematchGuideButtonSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector

class RematchGuideButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    var isEnabled: Boolean = true
    @JvmField
    var numHost: Int = 0
    @JvmField
    var hasGuests: Boolean = false
    @JvmField
    var currentBattleType: Int = 0
    @JvmField
    var targetBattleType: Int = 0
    @JvmField
    var schemaUrl: String = ""
    @JvmField
    var lynxView: SparkView? = null
    @JvmField
    var channel: DataChannel? = null
    /**
     * Rank of the anchor's team, set in bind; it is 0 when there is no battle or no matching team.
     */
    @JvmField
    var battleResult: Int? = null
    @JvmField
    var avatarUrls: List<String> = emptyList()

    /**
     * Builds JSON of the form {"avatarUrls": [...]}, then Base64 without line breaks so it fits in
     * one query value.
     */
    private fun getExtrasString(): String {
        val newExtras = GsonProtectorUtils.toJson(
            GsonHolder.gsonBuilder,
            mapOf(
                "avatarUrls" to avatarUrls,
            )
        )
        Logger.info(TAG, "getExtrasString, newExtras: $newExtras")
        return Base64.encodeToString(newExtras.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    fun onDestroy() {
        Logger.info(TAG, "onDestroy")
        setVisibility(false)
        channel?.VF2(this)
        // Clearing lynxView lets a later bind get past its early return.
        lynxView = null
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        nextBattleType: Int,
        dataChannel: DataChannel?,
        onBeforeJumpCallback: () -> Unit
    ) {
        // bind runs once per container, so repeat calls while a view exists change nothing, not
        // even the channel or the listeners.
        if (lynxView != null) {
            return
        }
        this.channel = dataChannel
        Logger.info(TAG, "setUpEnableListener")
        channel?.YF2(RematchButtonUpdateEvent::class.java, this) { event ->
            updateProps(event)
        }
        channel?.YF2(CohostGuestListChangeChannel::class.java, this) {
            val guestUserList = it.guestUserList
            Logger.info(TAG, "CohostGuestListChangeChannel guestUserList: $guestUserList")
            // Wraps whether the guest list is non-empty in an update event so it takes the same
            // path as RematchButtonUpdateEvent.
            updateProps(RematchButtonUpdateEventInfo(null, null, guestUserList.isNotEmpty()))
        }
        val baseUrl = LiveMatchRematchGuideButtonSetting.getValue()
        val currentBattle = LiveInteractServices.getLiveMatchService().getCurrentBattle(false)
        val anchorUserId = if (currentBattle != null) {
            currentBattle.anchorUserId
        } else {
            val room = dataChannel?.let { ViewUtils.getRoom(it) }
            room?.ownerUserId ?: 1L
        }
        val battleResult = if (currentBattle != null) {
            // Takes the rank of the team whose teamId equals the anchor's user id, or 0 when teams
            // are missing or none matches.
            val team = currentBattle.matchTeams?.value?.firstOrNull {
                it.teamId == anchorUserId
            }
            if (team != null) team.rank else 0
        } else {
            0
        }
        this.battleResult = battleResult
        numHost = LiveInteractServices.getMatchInfoService().getNumHost()
        currentBattleType =
            LiveInteractServices.getHostAppContext().getBattleConfig().getCurrentBattleType()
        targetBattleType = nextBattleType
        avatarUrls = LiveInteractServices.getMultiHostService().getBattleUsers(true).mapNotNull {
            it.userInfo?.avatar?.urls?.getOrNull(0)
        }
        // 拼接 num_host, current_battle_type, target_battle_type, battle_result, extras
        schemaUrl = buildString {
            // Each parameter starts with "&", so the parameters extend a query that baseUrl
            // already carries. For example, 2 hosts with types 1 and 3 append
            // "&num_host=2&current_battle_type=1&target_battle_type=3".
            append(baseUrl)
            append("&num_host=$numHost")
            append("&current_battle_type=$currentBattleType")
            append("&target_battle_type=$targetBattleType")
            append("&hide_loading=1")
            if (this@RematchGuideButton.battleResult != null) {
                append("&battle_result=${this@RematchGuideButton.battleResult}")
            }
            if (avatarUrls.isNotEmpty()) {
                // URI-encoded as well, because standard Base64 can contain "+", "/" and "=".
                append("&extras=${Uri.encode(getExtrasString())}")
            }
        }
        Logger.info(TAG, "lynx rematch button schema = $schemaUrl")
        // Without a context it returns here, after the listeners are registered but with lynxView
        // still null.
        val context = context ?: return
        lynxView = LiveServiceManager.getService(IHybridContainerService::class.java)
            .openContainer(
                context,
                schemaUrl,
                lifecycleOwner,
                true,
                onBeforeJumpCallback
            )
        addView(lynxView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setVisibility(true)
        PreDrawOnceListener.install(this) {
            requestLayout()
        }
    }

    fun updateProps(c: RematchButtonUpdateEventInfo) {
        Logger.info(
            TAG,
            "RematchButtonUpdateEvent isEnabled: ${c.isEnabled} numHost: ${c.numHost}, hasGuests: ${c.hasGuests}"
        )
        // 优先更新前端需要的值
        c.isEnabled?.let {
            isEnabled = it
        }
        c.numHost?.let {
            numHost = it
        }
        c.hasGuests?.let {
            hasGuests = it
        }
        // reuse the query items the lynx view already holds, otherwise start a new map
        val globalQueryItems = lynxView?.kitView?.globalProps?.get("queryItems")
        @Suppress("UNCHECKED_CAST")
        val queryItems: MutableMap<String, Any?> =
            (globalQueryItems as? MutableMap<String, Any?>) ?: LinkedHashMap()
        // Schema parameters are copied first, and the keys set below then overwrite them, so
        // current fields win over the values frozen into the URL. Unlike in the URL, extras is
        // sent here without URI encoding.
        val uri = UriProtector.parse(schemaUrl)
        val queryParameterNames = UriProtector.getQueryParameterNames(uri)
        if (queryParameterNames != null) {
            for (name in queryParameterNames) {
                val value = UriQueryUtils.getQueryParameter(uri, name)
                if (value != null) {
                    queryItems[name] = value
                }
            }
        }
        // Flags go out as 1 or 0. has_guests never appears in the schema URL and is sent only from
        // here.
        queryItems["is_enabled"] = if (isEnabled) 1 else 0
        queryItems["num_host"] = numHost
        queryItems["current_battle_type"] = currentBattleType
        queryItems["target_battle_type"] = targetBattleType
        queryItems["battle_result"] = battleResult ?: 0
        queryItems["has_guests"] = if (hasGuests) 1 else 0
        queryItems["extras"] = getExtrasString()
        // Wrapped under "queryItems", the same key read back above on the next update.
        val finalMap = buildMap<String, Any> {
            put("queryItems", queryItems)
        }
        Logger.info(TAG, "updateGlobalPropsByIncrement finalMap = $finalMap")
        lynxView?.sendGlobalProps(finalMap)
    }

    fun setVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) VISIBLE else GONE
        lynxView?.visibility = visibility
        // Read before super.setVisibility so the animator sees the real transition, for example
        // VISIBLE to GONE when onDestroy runs.
        val previousVisibility = getVisibility()
        super.setVisibility(visibility)
        VisibilityAnimator.animate(previousVisibility, visibility, this)
    }

    companion object {
        private const val TAG = "RematchGuideButton"
    }
}
