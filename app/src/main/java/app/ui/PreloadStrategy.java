package app.ui;

import kotlin.coroutines.Continuation;
import java.util.List;

/**
 * 预加载策略接口，定义如何预加载资源
 */
public interface PreloadStrategy {
    /**
     * 对于远程下发的策略 id必须更新，否则无法覆盖
     */
    String getId();
    
    /**
     * For parsed strategies this comes from the "isDryRun" key, and is false when that key is
     * missing or not a Boolean.
     */
    boolean isDryRun();

    /**
     * 获取触发此策略的事件类型列表
     */
    List<String> getTriggerEvents();
    
    /**
     * @param data 以 triggerEvent 时传入的数据为输入 可能需要转换
     */
    Object select(Object data, Continuation<? super List<? extends Resource2>> continuation);
    
    /**
     * 获取策略的配置信息
     */
    PreloadConfiguration getConfig();
}
