package app.ui;

import com.bytedance.als.LiveEvent;

/**
 * 支持布尔事件订阅的组件。
 *
 * 事件模型：LiveEvent<Boolean>。
 */
public interface LiveBooleanSource extends ComponentMarker {
    /**
     * 返回布尔事件。
     */
    LiveEvent<Boolean> on();
}
