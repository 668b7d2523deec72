/*
 * Keeps preview-screen state for game content: the fragment and data channel, permissions read
 * from the global channel, two values wrapped by lazy2, a convert-info subject and a cached pair
 * of longs parsed from a JSON setting. The companion reports failed conversions as an event.
 */
package app.ui

import android.text.TextUtils
import android.view.Window

import androidx.fragment.app.Fragment

import com.bytedance.android.live.broadcast.model.GameLiveConvertInfo
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.google.gson.reflect.TypeToken

import kotlin.Pair
import kotlin.jvm.internal.AwS553S0100000_26

import Y.LiveCallbackConsumer2

class PreviewGameContentHelper(fragment: LiveBroadcastPreviewFragment, val dataChannel: DataChannel) {
    var gameContentJson: String?  = null
    var previewState: PreviewState? = null
    var windowCallback: Window.Callback? = null
    var gameDisposable: Disposable8? = null
    var previewDisposable: Disposable7? = null
    var fragment: Fragment = fragment
    /**
     * Both permissions are read once at construction, so later changes in the global channel are
     * not seen here, and either may be null.
     */
    val detailPermission = DataChannelGlobal.instance.get(DetailPermissionKey::class.java) as DetailLivePermission?
    val applyPermission = DataChannelGlobal.instance.get(ApplyPermissionKey::class.java) as ApplyLivePermission?
    val lazyService = lazy2(AwS553S0100000_26(this, 930))
    val supportedServices = lazy2(AwS553S0100000_26(this, 931))
    val convertInfoLiveData = EventSubject<GameLiveConvertInfo>()
    var gameContentLoaded = false
    val onPermissionEventListener: LiveCallbackConsumer2? =LiveCallbackConsumer2(this,52)
    @JvmField
    var cachedSize : Pair<Long, Long>? = null
    /**
     * Returns the cached pair after the first non-null result; it is preset to (0, 0), so an empty
     * setting or a parse error yields (0, 0) and is not re-read, while a null parse result leaves
     * it null and the next call reads again.
     */
    fun getCachedSize(): Pair<Long, Long>? {
        cachedSize?.let {
            return it
        }
        cachedSize = Pair(0L,0L)
        val json = PreviewSettings.userPreviewCachedDraw.readCachedJson()
        if(TextUtils.isEmpty(json)) {
            cachedSize = Pair(0L,0L)
            return cachedSize
        }
        try {
            cachedSize = OutreachGsonHolder.gson.fromJson<Pair<Long, Long>?>(json, object:TypeToken<Pair<Long?,Long?>?>(){}.type)
        } catch (exception: Exception) {
            Logger26.error("PreviewGameContentHelper",exception)
        }
        return cachedSize
    }
    companion object {
        /**
         * Builds the fixed-name event, adds a constant live type plus the given category and
         * failure reason, then sends it at once.
         */
        fun reportConvertFail(caterory: String, failReason: String) {
            val event=LiveEventFactory.createEvent("livesdk_takepage_video_convertion_guide_show_fail")
            event.putValue("video_live","live_type")
            event.putValue(caterory,"target_live_type")
            event.putValue(failReason,"fail_reason")
            event.send()
        }
    }
}
