package app.ui;

/**
 * 可由宿主绑定并重置的组件。
 */
public interface Resettable2 {
    /**
     * 将宿主参数注入给组件
     *
     * @param source 要被绑定的 Source
     */
    void bindHost(FeedHostHolder source, PlayerHostContext ctx);

    /**
     * 重置组件状态
     */
    void onReset();
}
