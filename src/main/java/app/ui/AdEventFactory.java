/*
 * Builds AdLogEvent2 objects for ads, filling the label, group id, extra and two typed params from
 * CommonAdData. After each such build it notifies every registered AdEventListener. create is the
 * shared construction path, and it reorders its arguments to match the event constructor.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

import java.util.List;

public final class AdEventFactory {

    public static final int DEFAULT_TYPE = 0;

    /**
     * 基本埋点一般为：
     * tag：      埋点tag
     * scene：    事件名称
     * label：    事件标签
     * extra：    一般通过 [CommonAdData#getLogExtra] 获取
     */
    public static AdLogEvent2 fromAd(final String tag, final String scene,
                                     CommonAdData ad) {
        // A null ad, or an ad without a creative id, yields an event with empty tag, scene and
        // label, and AdLogEvent2.send later drops such an event.
        if (ad == null) {
            return create("", "", "", null, null);
        }
        Long adCreativeId = ad.getCreativeId();
        long creativeId;
        if (adCreativeId != null) {
            creativeId = adCreativeId;
        } else {
            return create("", "", "", null, null);
        }
        // A missing group id becomes "0"; for example, creative id 123 with no group id gives
        // label "123" and group id "0".
        String groupId = ad.getGroupId() == null ? "0" : String.valueOf(ad.getGroupId());
        AdLogEvent2 event = create(tag, scene, String.valueOf(ad.getCreativeId()),
                ad.getLogExtra(), groupId);
        // addParam skips null and empty-string values, so an absent charge type or origin leaves
        // no key.
        event.addParam(ad.getChargeType(), "charge_type");
        event.addParam(ad.getSystemOrigin(), "system_origin");
        // 通知已注册的监听器，忽略其异常
        synchronized (AdEventListenerRegistry.class) {
            List<AdEventListener> listeners = AdEventListenerRegistry.listeners;
            if (!listeners.isEmpty()) {
                for (AdEventListener listener : listeners) {
                    try {
                        listener.onEvent();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return event;
    }

    /**
     * Takes extra before groupId but passes them to the constructor in the opposite order.
     */
    public static AdLogEvent2 create(String tag,
                                     String scene,
                                     String label,
                                     String extra,
                                     String groupId) {
        return new AdLogEvent2(tag, scene, label, groupId, extra);
    }
}
