/*
 * Attaches visibility tracking to the Lynx view when the first screen is shown. It has no
 * dependencies and does all its work in executeImmediate. It fails with a view-not-found error if
 * the container holds no LiteLynxView, and executeDependencyReady does nothing.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

import spark.lynx.view.LiteLynxView;

public final class FirstScreenStage implements ViewModelPlugin {

    public final Set<LifecycleStageType> lifecycleStages = Collections.singleton(ViewLifecycleStage.ON_FIRST_SCREEN);

    // ---------- 以下是接口实现 -------------
    @Override
    public Set<AssemHost<? extends ViewModelPlugin>> getDependencies() {
        // With no dependencies, StageScheduler.areDependenciesReady returns true for this plugin
        // at once.
        return EmptySet.INSTANCE;
    }

    @Override
    public Set<LifecycleStageType> getLifecycleStages() {
        return lifecycleStages;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public void destroy() {
    }

    @Override
    public PluginTask<?> executeImmediate(PluginContext2 context) {
        // 获取 KitView，确保类型转换为 LiteLynxView
        KitView kitView = null;
        ServiceContainer serviceContainer = context.serviceContainer;
        if (serviceContainer != null) {
            kitView = serviceContainer.getKitView();
        }

        // A kit view of any other type is treated the same as a missing one.
        LiteLynxView liteLynxView = null;
        if (kitView instanceof LiteLynxView) {
            liteLynxView = (LiteLynxView) kitView;
        }

        // 如果 liteLynxView 为空，返回错误
        if (liteLynxView == null) {
            return new ThrowableError(new Error("view not found"));
        }

        // 创建配置并附加到 liteLynxView
        DialogWindowHelper.attach(
                liteLynxView,
                new VisibilityConfig3(liteLynxView)
        );

        // 返回成功状态
        return new ReadyTask<>(TaskStatus.SUCCESS);
    }

    @Override
    public PluginTask<?> executeDependencyReady(PluginContext2 context) {
        return EmptyTask.INSTANCE;
    }
}
