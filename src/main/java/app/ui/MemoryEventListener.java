package app.ui;

import org.json.JSONException;

/**
 * 内存事件监听器
 */
public interface MemoryEventListener {
    /**
     * 处理内存事件
     *
     * @param event 内存事件
     * @throws JSONException 处理失败时抛出
     */
    void onEvent(MemoryEvent event) throws JSONException;
}
