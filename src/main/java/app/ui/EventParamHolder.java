/*
 * Wraps a single EventParam in a final field so it can be held in lists.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.EventParam;

/**
 * EventParam 包装类
 */
public final class EventParamHolder {
    public final EventParam param;

    public EventParamHolder(EventParam param) {
        this.param = param;
    }
}
