/*
 * Immutable record that ties a channel id and a scene number to an optional room and link-layer
 * message, with disposed and recreate flags that default to false.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room

data class LinkInfo3 (val channelId:Long, val scene:Int, val room: Room?, val message: LinkLayerMessage? = null, val disposed : Boolean = false, val recreate : Boolean = false) {
    override fun toString(): String =
        "LinkInfo(channelId=$channelId, scene=$scene, room=$room, message=$message, disposed=$disposed, recreate=$recreate)"
}
