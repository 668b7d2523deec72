/*
 * A single shared websocket listener. It logs each connection state change and passes every
 * incoming clip message to handleClipMessage on the UI thread.
 */
package app.ui

import com.bytedance.common.wschannel.model.WsChannelMsg
import org.json.JSONObject

/**
 * 消息监听器，接收 ws 切片消息
 */
internal object LiveReplyClipMessageListener : WsStateListener, WsMessageListener {

    override fun onStateChanged(v: ConnectEvent?, jsonObject: JSONObject?) {
        Logger.info("LiveReplyClipMessageListener", v.toString())
    }

    override fun onMessage(msg: WsChannelMsg) {
        runOnUiThread {
            handleClipMessage(msg)
        }
    }
}
