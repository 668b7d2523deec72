package app.ui;

import android.view.View;

/**
 * UI层面对业务的纯粹组件契约。
 * 仅负责组件的视图挂载与拆卸。
 */
public interface Component3 {

    /**
     * 组件挂载
     */
    void attach(FeedMarker2 marker, View root, PlayerHostContext ctx);

    /**
     * 组件卸载
     */
    void detach();

    /**
     * 实现类需维护的一个内部标志位，返回组件是否处于绑定状态
     *
     * @return true 如果组件已调用 attach 且尚未调用 detach，反之为 false
     */
    boolean isAttached();
}
