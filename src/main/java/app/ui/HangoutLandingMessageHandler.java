/*
 * Handles the WebcastMultiGuestHangoutLandingMessage push: when the setting is on, it decodes the
 * bytes, drops messages whose currentTime is not newer than the cached one, and writes the
 * strategy, expiry and time into HangoutLandingCache.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.HangoutLandingBySkylightRoomSetting;
import com.bytedance.android.livesdk.model.message.MultiGuestHangoutLandingMessage;

/**
 * IM消息处理器 - 处理 WebcastMultiGuestHangoutLandingMessage
 * 将消息中的字段数据更新到静态类 HangoutLandingCache 中
 */
public final class HangoutLandingMessageHandler implements PushMessageHandler {

    @Override
    public void handleMessage(byte[] data) {
            // 开关未开启，返回
            if (!HangoutLandingBySkylightRoomSetting.INSTANCE.getValue()) {
                return;
            }

        try {
            // 解析 proto 消息
            MultiGuestHangoutLandingMessage message = parseMessage(data);
            // Null when no codec is registered for the message class.
            if (message == null) return;

            // 检查消息是否过期（通过时间戳判断）
            if (message.currentTime <= HangoutLandingCache.cachedCurrentTime) {
                // Equal times count as stale: with a cached value of 100, a message at 100 is
                // ignored and one at 101 is applied.
                Logger20.logDebug("legolas_im", "HangoutLandingMessage handle ignore stale currentTime, currentTime="
                    + message.currentTime + ", cachedCurrentTime=" + HangoutLandingCache.cachedCurrentTime);
                return;
            }

            // 更新缓存
            HangoutLandingCache.landingStrategy = message.landingStrategy;
            HangoutLandingCache.expireTime = message.expireTime;
            // Storing this message's time makes it the baseline that the next message must exceed.
            HangoutLandingCache.cachedCurrentTime = message.currentTime;

            Logger20.logDebug("legolas_im", "HangoutLandingMessage handle update cache, currentTime="
                + message.currentTime + ", landingStrategy=" + message.landingStrategy
                + ", expireTime=" + message.expireTime);

        } catch (Throwable t) {
            // Any decoding or codec failure is logged and swallowed; a failure before the writes
            // leaves the cache as it was.
            Logger20.logError("legolas_im", "HangoutLandingMessage handle error:", t);
        }
    }

    private MultiGuestHangoutLandingMessage parseMessage(byte[] data) {
        LayoutCodecRegistry registry = LayoutCodecRegistry.getInstance();
        // The codec comes from a static lookup keyed by the message class.
        LayoutCodec<MultiGuestHangoutLandingMessage> codec = LayoutCodecRegistry.getCodec(MultiGuestHangoutLandingMessage.class);

        ProtoBufferReader reader = new ProtoBufferReader();
        // The reader is pointed at the raw push bytes before the codec reads from it.
        reader.setSource(new ByteArraySource(data));

        if (codec != null) {
            return codec.read(reader);
        }
        return null;
    }

    @Override
    public String getMethod() {
        // The push method name this handler is tied to.
        return "WebcastMultiGuestHangoutLandingMessage";
    }
}
