/*
 * Sends a "message_ad" event labelled with the creative id, adding refer and any non-null extras;
 * send drops the event when scene or creative id is empty.
 */
package app.ui;

import java.util.Map;

public final class MessageAdEvents {
    /**
     * 发送 message_ad 埋点
     * @param refer refer字段
     * @param extraMap 其他参数
     */
    public static void sendMessageAd(final String scene, final String creativeId, final String logExtra, final String refer, final Map extraMap) {
        AdLogEvent2 adLogEvent = AdEventFactory.create("message_ad", scene, creativeId, logExtra, null);
        adLogEvent.addRefer(refer);
        adLogEvent.addExtraParams(extraMap);
        adLogEvent.send();
    }
}
