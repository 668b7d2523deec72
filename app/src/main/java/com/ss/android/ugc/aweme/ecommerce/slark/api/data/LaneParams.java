package com.ss.android.ugc.aweme.ecommerce.slark.api.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tracking parameters of one event, in the order they were put.
 */
public class LaneParams extends LinkedHashMap<String, Object> {
    public final void plusAssign(String key, Object value) {
        put(key, value);
    }

    public final void withParamsGroup(Map<String, ?> group) {
        if (group != null) {
            putAll(group);
        }
    }

    public final void withNotCheckParams(Map<String, ?> params) {
        if (params != null) {
            putAll(params);
        }
    }
}
