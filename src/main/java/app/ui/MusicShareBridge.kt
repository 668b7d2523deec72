/*
 * Handles a bridge call that shares a track into a story shoot. It needs a current activity and
 * parses the music JSON. It then logs a shoot event under one fresh creation id and hands the
 * track and that id to a use handler, along with the completion block.
 */
package app.ui

import android.app.Activity

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.music.model.Music

import java.util.UUID

import kotlin.jvm.internal.AwS373S0200000_14

class MusicShareBridge : CampaignAddToStoryBridgeMethod() {

    override fun handle(
        param: CampaignAddToStoryParams,
        complete: CompletionBlock,
        context: BridgeContext
    ) {
        // A missing or non-Activity holder reports error code 0 through the completion block and
        // stops.
        val activity = ActivityStack3.currentHolder()?.activity()
        if (activity !is Activity) {
            complete.onError(0, "Android currentContext is null")
            return
        }

        // Unparseable music JSON returns without calling the completion block.
        val musicJson = GsonProtectorUtils.parse(JsonParser(), param.music) ?: return
        val music = GsonProtectorUtils.fromJson(
            Gson(),
            musicJson,
            Music::class.java
        )
        // Falls back to id 0 when the id string yields no number.
        music.id = IdStringUtils.parseLong(music.idStr) ?: 0L
        val creationId = UUID.randomUUID().toString()
        val eventParams: EventParams4 = EventParams4().apply {
            putString("content_type", "share")
            putString("shared_content_type", "music")
            putInt(
                ChartLogParamsProvider.enterMode,
                "from_aigc_theme_status"
            )
        }
        // With the gate on, the event goes through the record mob service with a shoot tag;
        // otherwise the same values are added as plain params and logged as a "shoot" event.
        if (ToastFeatureGate.isEnabled()) {
            ServiceManager.get().getService(IRecordMobService::class.java)
                .report(
                    ChatRoomEnterArgs(
                        creationId = creationId,
                        shootWay = param.shootWay, enterFrom = "single_song",
                        shootTag = ShootTag(
                            musicId = music.id.toString(),
                            musicSelectedFrom = param.musicSelectedFrom
                        )
                    ), eventParams, null
                )
        } else {
            eventParams.putString("enter_from", "single_song")
            eventParams.putString("shoot_way", param.shootWay)
            eventParams.putString("creation_id", creationId)
            eventParams.putString("music_selected_from", param.musicSelectedFrom)
            EventLogger13.trackEventAll("shoot", eventParams.params)
        }
        // Receives the same creation id used in the log, plus landingBack as an int or null. The
        // completion block and this bridge are passed into its callback.
        MusicUseHandler(
            activity, music, param.enterFrom, creationId,
            param.shootWay, param.musicSelectedFrom, param.landingBack?.toInt(), 22,
            AwS373S0200000_14(complete, this, 86)
        ).startMusicUse()
    }

}
