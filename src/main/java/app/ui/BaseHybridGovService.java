/*
 * Base for governance services. Its static initializer passes the timing, audit and tool plugins
 * to the ListenerRegistry instance once, on class initialization, and dispatch wraps each subclass
 * process call in scene enter and exit events.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.api.IHybridGovService;
import com.bytedance.pumbaa.hybrid.governance.api.lifecycle.IHybridLifecycleService;

/**
 * 治理服务基类
 * <p>
 * 初始化时注册动作治理、场景治理插件
 */
public abstract class BaseHybridGovService<T> implements IHybridGovService<T> {

    static {
        IHybridLifecycleService service = ListenerRegistry.getInstance();
        service.LIZJ(new PerformanceTimingPlugin());
        service.LIZLLL(new AuditablePlugin());
        service.LIZLLL(new GovernanceToolPlugin());
    }

    /**
     * 执行受检动作
     */
    public abstract void process(T input);

    /**
     * 发起受检动作，前后分发场景进入与退出事件
     */
    public final void dispatch(T input) {
        GovernanceDispatcher dispatcher = GovernanceDispatcher.INSTANCE;
        dispatcher.onSceneEnter(LIZIZ());
        process(input);
        // There is no try/finally, so if process throws, onSceneExit is never dispatched for that
        // scene.
        dispatcher.onSceneExit(LIZIZ());
    }

    @Override
    public void LIZ(GovernanceSession session) {
        // 默认空实现
    }
}
