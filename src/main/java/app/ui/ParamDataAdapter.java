/*
 * Adapts a SparkSecurityEvent to ITTMParamData. containsKey accepts five keys, getObjectItem wraps
 * the matching event field as a parameter, and getInputData returns the event itself.
 */
package app.ui;

import com.tiktok.ttm.ttmparam.ITTMParamData;
import com.tiktok.ttm.ttmparam.TTMMapParam;
import com.tiktok.ttm.ttmparam.TTMNumberParam;

import java.util.List;
import java.util.Map;

/**
 * 参数数据适配器
 */
public final class ParamDataAdapter extends ITTMParamData {
    public static final List<String> SUPPORTED_KEYS = ListUtils.listOf(new String[]{"source", "target", "channel", "session", "payload"});
    public final SparkSecurityEvent event;

    public ParamDataAdapter(SparkSecurityEvent event) {
        this.event = event;
    }

    @Override
    public boolean containsKey(String key) {
        // Checks membership in SUPPORTED_KEYS only, not whether the event field is set.
        return CollectionUtils.contains(SUPPORTED_KEYS, key);
    }

    @Override
    public Object getInputData() {
        return event;
    }

    @Override
    public ITTMParamData getObjectItem(String key) {
        // A null key throws NullPointerException from the String switch, and unknown keys fall
        // through to return null.
        switch (key) {
            case "source":
                return TtmParamFactory.wrap(event.source);
            case "target":
                return TtmParamFactory.wrap(event.target);
            case "channel":
                return TtmParamFactory.wrap(event.channel);
            case "session":
                // The "session" key yields the event's timestamp as a number parameter.
                return new TTMNumberParam(event.timestamp);
            case "payload":
                Map<String, Object> extras = event.extras;
                // Null extras give a null item, not an empty map.
                return extras != null ? new TTMMapParam(extras) : null;
        }
        return null;
    }

    @Override
    public int getType() {
        return 2;
    }
}
