/*
 * Loads the link-mic plugin, may report how long the load took, and then tells waiting parties it
 * is ready. The bundle util comes from ScopedInjector, or is created and stored there when absent,
 * and its load() is timed with the wall clock. After notifying the link core service, it delivers
 * onHostLinkMicReady or onGuestLinkMicReady to the listener on the main thread. When called from
 * another thread, it posts that call through UiThreadHandler. Finally it ensures the QUIC plugin
 * is available.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.platform.common.utils.LinkMicAppBundleUtil
import com.bytedance.android.livesdk.comp.api.linkcore.ILinkCoreService
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONObject

class LinkMicPluginLoader {

    /**
     * Callbacks and the QUIC step are skipped when isOwnerOrHost is set and the channel is
     * invalid; viewers are notified only when bit 2 of bitField is set and the request permission
     * check passes.
     */
    fun load(
        isHost: Boolean,
        isOwnerOrHost: Boolean,
        bitField: Int,
        listener: LinkMicCallback?,
        channel: DataChannel?
    ) {
        var locatorV2 = ScopedInjector.INSTANCE.get("LINK_MIC_APP_BUNDLE_UTIL") as ILinkMicAppBundleUtil?
        if (locatorV2 == null) {
            locatorV2 = LinkMicAppBundleUtil()
            ScopedInjector.INSTANCE.put(locatorV2, null)
        }

        LiveLogger.info("linkmic_aab", "start load linkmic plugin silently. ${this}")
        val startAt = System.currentTimeMillis()
        locatorV2.load()
        // Elapsed wall-clock milliseconds of load(), e.g. a start at 1000 and an end at 1350 give
        // 350.
        val duration = System.currentTimeMillis() - startAt

        // The report is sent only when the sampler picks this call at rate 0.1f for the install
        // event.
        if (MonitorSampler.isSampled(0.1f, "ttlive_linkmic_aab_install")) {
            val jsonObject = JSONObject()
            // is_aab_opt falls back to 0 when no bundle util is available.
            JsonUtils.putInt(
                LinkMicBundleLocator.getBundleUtil()?.installStatus() ?: 0,
                "is_aab_opt",
                jsonObject
            )
            JsonUtils.putInt(0, "is_silent_install", jsonObject)
            JsonUtils.putString(
                "user_role",
                if (isHost) "host" else "audience",
                jsonObject
            )
            JsonUtils.putString(
                "trigger_source",
                "link_control_widget",
                jsonObject
            )
            if (StringUtils.isNotEmpty("")) {
                JsonUtils.putString("error_reason", "", jsonObject)
            }
            if (StringUtils.isNotEmpty("")) {
                JsonUtils.putString("error_msg", "", jsonObject)
            }
            MonitorHolder.monitor?.reportDuration(
                duration,
                "ttlive_linkmic_aab_install",
                jsonObject
            )
        }

        // Runs before the channel check, so the core service hears of the load even when the
        // callbacks below are skipped.
        ServiceManager.getService(ILinkCoreService::class.java)?.onLinkMicPluginLoaded()

        if (isOwnerOrHost && !ChannelUtils.isValid(channel)) {
            return
        }

        // The host branch takes precedence: a host never gets the guest callback, whatever
        // bitField holds.
        if (isHost) {
            val onHostReady: (LinkMicCallback?) -> Unit = { it?.onHostLinkMicReady() }
            // Calls inline when already on the main thread and posts otherwise, so the listener
            // always runs on the main thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                onHostReady(listener)
            } else {
                UiThreadHandler.post(Runnable { onHostReady(listener) })
            }
        } else if (BitMaskUtil.isBitSet(bitField, 2)) {
            // Whether a viewer may request to join, by the anchor's permission mode
            val isViewerReqOpen = if (MultiGuestPermissionSettingUtil.isPermissionSettingEnabled()) {
                // Types 0 to 5 combine the invited flag with follow, mutual-follow, subscriber or
                // gift checks, 6 and 7 admit everyone, and unknown types deny; e.g. type 3 admits
                // an invited viewer or one who has not gifted the anchor.
                when (MultiGuestPermissionSettingUtil.getPermissionType()) {
                    0 -> MultiGuestPermissionSettingUtil.isInvitedViewer()
                    1 -> MultiGuestPermissionSettingUtil.isFollowing() || MultiGuestPermissionSettingUtil.isInvitedViewer()
                    2 -> MultiGuestPermissionSettingUtil.isInvitedViewer() || MultiGuestPermissionSettingUtil.isMutualFollow() || MultiGuestPermissionSettingUtil.isSubscriber()
                    3 -> MultiGuestPermissionSettingUtil.isInvitedViewer() || !MultiGuestPermissionSettingUtil.hasGiftedAnchor()
                    4 -> MultiGuestPermissionSettingUtil.isInvitedViewer() || MultiGuestPermissionSettingUtil.hasGiftedAnchor()
                    5 -> MultiGuestPermissionSettingUtil.isInvitedViewer() || !MultiGuestPermissionSettingUtil.isMutualFollow()
                    6, 7 -> true
                    else -> false
                }
            } else MultiGuestPermissionSettingUtil.getAnchorPanelSettings()
                ?.allowViewerReq == 3
            // With permission settings off, only an allowViewerReq of 3 opens requests, and a null
            // panel setting compares false.
            if (isViewerReqOpen) {
                val onGuestReady: (LinkMicCallback?) -> Unit = { it?.onGuestLinkMicReady() }
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    onGuestReady(listener)
                } else {
                    UiThreadHandler.post(Runnable { onGuestReady(listener) })
                }
            }
        }

        // Reached on every path past the early return, including when no callback fired.
        LiveAppBundleUtils.ensurePluginAvailable(PluginName.QUIC, null, true)
    }
}
