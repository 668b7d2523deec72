package app.ui;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService;

import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * 接收 WebSocket 推送的 replace_music 类消息。
 *
 * 解析逻辑：
 * - 消息体格式：{ "success": Boolean, "item_id": String }
 * - success 为真且 item_id 存在时才通过 EventBus 广播 ReplaceMusicEvent
 * - 最终交给 IReplaceMusicService 做弹窗/提示 UI
 *
 *
 * @see WsMessageListener
 * @see ReplaceMusicEvent
 */
public final class ReplaceMusicMessageHandler implements WsMessageListener {

    @Override
    public void onMessage(WsChannelMsg message) {
        try {
            byte[] bytes = message.getPayload();
            // Payload bytes are decoded as UTF-8 before JSON parsing.
            String jsonString = new String(bytes, Charsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonString);
            
            boolean success = JSONObjectProtectorUtils.getBoolean(jsonObject, "success");
            String itemId = JSONObjectProtectorUtils.getString(jsonObject, "item_id");

            // The event is posted only when success is true and an item_id is present.
            if (itemId != null && success) {
                EventBus2.post(new ReplaceMusicEvent(itemId));
            }

            // Send to UI service
            IReplaceMusicService replaceMusicService = ServiceManager.get().getService(IReplaceMusicService.class);
            // The window is shown whatever success is, even when no event was posted.
            replaceMusicService.showWindow(jsonObject, success);
            
        } catch (Throwable th) {
            // Any failure, such as malformed JSON, is reported and swallowed. A failure before
            // showWindow means no window is shown.
            ErrorReporter5.report(th);
        }
    }
}
