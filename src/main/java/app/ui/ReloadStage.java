/*
 * Reloads the Lynx view's template when the card reloads. After TemplateDataStage is ready,
 * executeDependencyReady reads that stage's ON_RELOAD result and passes it to reloadTemplate on
 * the view, while executeImmediate does nothing. It follows the same lookup as DataUpdateStage,
 * without timing flags or trace markers.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import spark.lynx.view.LiteLynxView;

/**
 * 用于处理 Lynx 视图重载的生命周期插件。
 * 仅在 ON_RELOAD (重载) 阶段执行任务。
 */
public final class ReloadStage implements ViewModelPlugin {

    /**
     * 该插件监听的生命周期阶段：重载阶段。
     */
    public final Set<LifecycleStage> lifecycleStages =
            Collections.singleton(LifecycleStage.ON_RELOAD);

    /**
     * 该插件所依赖的前置阶段：TemplateDataStage。
     * 表示在此之前，模板数据必须已经准备好。
     */
    public final Set<AssemHost<TemplateDataStage>> dependencies =
            Collections.singleton(ReflectionFactory.createKClass(TemplateDataStage.class));

    // ---------- 以下是接口实现 -------------

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public Set<AssemHost<TemplateDataStage>> getDependencies() {
        // Holds only TemplateDataStage. StageScheduler.areDependenciesReady checks its ready flag,
        // plus finished when that stage has dependencies of its own.
        return dependencies;
    }

    @Override
    public Set<LifecycleStage> getLifecycleStages() {
        return lifecycleStages;
    }

    @Override
    public void destroy() {
    }

    @Override
    public PluginTask<?> executeImmediate(PluginContext2 context) {
        return EmptyTask.INSTANCE;
    }

    @Override
    public PluginTask<?> executeDependencyReady(PluginContext2 context) {
        // 获取 TemplateDataStage 的状态
        StageState templateStageState = context.stateProvider.invoke(
                ReflectionFactory.createKClass(TemplateDataStage.class)
        );

        // 获取 TemplateData（取 ON_RELOAD 阶段的结果）
        TemplateData templateData = null;
        Object template;
        if (templateStageState != null) {
            Map<LifecycleStageType, PluginTask<?>> results = templateStageState.results;
            // Only the ON_RELOAD entry is used, so a template stored solely under ON_DATA_UPDATED
            // or ON_DATA_INIT leads to the error below.
            PluginTask<?> task = results != null ? results.get(LifecycleStage.ON_RELOAD) : null;
            if (task instanceof ReadyTask) {
                template = ((ReadyTask<?>) task).data;
            } else {
                template = null;
            }
        } else {
            template = null;
        }

        // 确保 template 是 TemplateData 类型
        if (template instanceof TemplateData) {
            templateData = (TemplateData) template;
        } else {
            // 如果不是 TemplateData，返回错误
            return new ThrowableError(new Error("Template is null"));
        }

        // 执行模板重载
        if (templateData != null) {
            KitView kitView = null;
            ServiceContainer serviceContainer = context.serviceContainer;
            if (serviceContainer != null) {
                kitView = serviceContainer.getKitView();
            }

            // Any view other than a LiteLynxView, or no container at all, skips the reload.
            if (!(kitView instanceof LiteLynxView)) {
                kitView = null;
            }

            if (kitView != null) {
                LynxView target = (LynxView) kitView;
                target.reloadTemplate(templateData);
            }
        }

        // Returned even when no view was reloaded, so the result cannot tell the two cases apart.
        return new ReadyTask<>(TaskStatus.SUCCESS);  // 返回成功状态，表示任务完成
    }
}
