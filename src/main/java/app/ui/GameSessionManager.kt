/*
 * Looks up the top-guest play session and decides whether the top-guest feature is on, either from
 * a global setting or from the current room's creation A/B parameters.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestTopGuestGamePlaySetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject

object GameSessionManager {
    fun topGuestSession(): PlayToolSession? {
        // Yields null when the lookup finds nothing or finds something that is not a
        // PlayToolSession.
        return (ScopedInjector.lookup("TOP_GUEST") as? PlayToolSession)
    }

    fun isTopGuestEnabled(dataChannel: DataChannel?): Boolean {
        val enableTopGuest = MultiGuestTopGuestGamePlaySetting.isEnableTopGuest()
        val room = dataChannel?.cd0(RoomChannel::class.java) as Room?
        var isOpt = false
        room?.roomCreateAbParam?.let { jsonString ->
            val jsonElement = GsonProtectorUtils.fromJson(GsonProvider.gson, jsonString, JsonObject::class.java)
            val linkmicAbParams = jsonElement?.let { rootJson ->
                rootJson.LJJIIJ("linkmic_ab_params")
            }
            val optimizeValue = linkmicAbParams?.asJsonObject?.let { linkmicAbParamsJsonObj ->
                linkmicAbParamsJsonObj.LJJIIJ("multi_guest_top_guest_opt")
            }

            // The value is compared through toString(), so a missing key gives "null" and leaves
            // isOpt false; a room without roomCreateAbParam also keeps it false.
            isOpt = optimizeValue.toString() == "1" || optimizeValue.toString() == "2"
        }

        // Either source alone enables the feature.
        return enableTopGuest || isOpt
    }
}
