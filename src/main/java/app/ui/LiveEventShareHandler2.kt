/*
 * Bridge method that shares a live event. It copies the bridge parameters into a new LiveEvent. If
 * an event id and a context are present and an activity can be found, it hands the event to the
 * share service, with a wrapper that reports back through the completion block. A missing id,
 * context or activity ends in failure callbacks instead.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.feed.model.LiveEvent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import com.ss.android.ugc.aweme.share.ShareService
import org.json.JSONObject

/**
 * Share live event.
 *
 * Shares a live event through the share service.
 */
class LiveEventShareHandler2() : ShareLiveEventMethod() {

    override fun handle(
        params: ShareLiveEventParams,
        callback: CompletionBlock,
        bridgeContext: BridgeContext2
    ) {
        val sdkContext = IBridgeSdkContext
        val context = if (sdkContext != null) sdkContext.context else null
        // The result object is created up front so the missing-activity path can set its share
        // code. On success it goes to the callback wrapper instead.
        val shareResult = ModelFactory.newModel(ShareResult5::class.java, null) as ShareResult5

        val liveEvent = LiveEvent()
        val service = pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java)
        // This service supplies the Gson instance used for both organizer parsing and trackInfo
        // serialization, so the handler cannot continue without it.
        if (service == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        val gson = service.gson()
        liveEvent.showsIMForActivity = params.showsIMForActivity
        liveEvent.eventID = params.id
        val organizerJson = params.organizer
        // The organizer value is wrapped in a JSONObject and re-serialized to a string, so Gson
        // can map it to a User.
        val jsonString = ViewUtils2.toJsonString(JSONObject(organizerJson))
        liveEvent.organizer = GsonProtectorUtils.fromJson<User>(gson, jsonString, User::class.java)
        liveEvent.title = params.title
        liveEvent.startTime = params.startTime
        liveEvent.internalURL = params.internalURL
        liveEvent.trackInfo = GsonProtectorUtils.toJson(gson, params.trackInfo)
        liveEvent.shareURL = params.shareURL
        val isAuthor = params.isAuthor
        liveEvent.anchor = isAuthor.toString()
        liveEvent.customActionItems = params.customActionItems
        liveEvent.bulletinSharePolicy = params.bulletinSharePolicy?.toInt()
        liveEvent.bulletinAccountInfo = params.bulletinAccountInfo
        liveEvent.isPopup = params.isPopup

        if (!TextUtils.isEmpty(liveEvent.eventID) && context != null) {
            val callbacks = LiveEventShareHandler(callback, shareResult)
            val activity = findActivity(context)
            if (activity != null) {
                val shareService = ServiceManager.get().getService(ShareService::class.java)
                shareService.shareLiveEvent(activity, liveEvent, callbacks, IBridgeSdkContext)
                // Returning here means the trailing code-6 callback is sent only on the two
                // failure paths, after their own failure callback.
                return
            } else {
                shareResult.shareCode = 0
                callback.onFailure(0, "activity is null", shareResult)
            }
        } else {
            BridgeCallbacks.sendCallback(callback, 0, "id or context is null", null, 4)
        }
        BridgeCallbacks.sendCallback(callback, 0, null, null, 6)
    }
}
