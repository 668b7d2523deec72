package app.ui;

/**
 * IM 默认启动任务实现类，实现 ImStartupTask 接口。
 */
public final class DefaultImStartup implements ImStartupTask {
    /**
     * Each new instance creates its scope on the main dispatcher; the container creates only one
     * instance.
     */
    public DefaultImStartup() {
        // 使用主线程调度器创建协程作用域
        CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher);
    }
}
