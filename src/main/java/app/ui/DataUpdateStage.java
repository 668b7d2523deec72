/*
 * Pushes prepared template data into the Lynx view when data is updated. Once TemplateDataStage is
 * ready, executeDependencyReady reads that stage's ON_DATA_UPDATED result. It sets a processor
 * value and a timing flag on the TemplateData, then calls updateData on the view. Pre-layout trace
 * markers wrap this work when the template key passes PreLayoutChecker. executeImmediate does
 * nothing.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import spark.lynx.view.LiteLynxView;

/**
 * 用于处理 Lynx 视图更新数据的生命周期插件。
 * 仅在 ON_DATA_UPDATED (数据更新) 阶段执行任务。
 */
public final class DataUpdateStage implements ViewModelPlugin {

    /**
     * 该插件监听的生命周期阶段：数据更新阶段。
     */
    public final Set<LifecycleStage> lifecycleStages =
            Collections.singleton(LifecycleStage.ON_DATA_UPDATED);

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
        // 从 ServiceContainer 获取 KitView
        KitView kitView;
        ServiceContainer serviceContainer = context.serviceContainer;
        if (serviceContainer != null) {
            kitView = serviceContainer.getKitView();
        } else {
            kitView = null;
        }
        // A view of any other type, or no container, leaves view null, and the trace calls below
        // still receive that null.
        LiteLynxView view = null;
        if (kitView instanceof LiteLynxView) {
            view = (LiteLynxView) kitView;
        }

        // 获取模板 key
        String isPreLayout = String.valueOf(serviceContainer != null ? serviceContainer.getTemplateKey() : null);

        // 获取 TemplateDataStage ：依赖的前置插件
        StageState templateStageState = context.stateProvider.invoke(
                ReflectionFactory.createKClass(TemplateDataStage.class)
        );

        // 来自 ServiceContainer 的 辅助属性

        ProcessorName processorName = null;
        if (serviceContainer != null) {
            processorName =  serviceContainer.getService(ProcessorName.class);
        }

        // Stays empty when the container is missing or TimingSuffix has no suffix, so the plain
        // timing flag is used.
        String timingFlag = "";
        if (serviceContainer != null) {
            TimingSuffix flag = serviceContainer.getService(TimingSuffix.class);
            if (flag != null && flag.suffix != null) {
                timingFlag = flag.suffix;
            } else {
                timingFlag = ""; // 如果为 null，则为空
            }
        }

        // 如果是预布局，开始预布局打点
        if (PreLayoutChecker.check(isPreLayout)) {
            // Opened before the update so the trace spans updateData; endTrace below re-evaluates
            // the same key to close it.
            MixFeedMapper.startTrace(view, "isPreLayout");
        }

        // 获取 TemplateData（取 ON_DATA_UPDATED 阶段的结果）
        TemplateData templateData = null;
        Object template;
        if (templateStageState != null) {
            Map<LifecycleStageType, PluginTask<?>> results = templateStageState.results;
            // Only the ON_DATA_UPDATED entry counts. Results stored for other stages, or a task
            // that is not a ReadyTask, lead to the error below.
            PluginTask<?> task = results != null ? results.get(LifecycleStage.ON_DATA_UPDATED) : null;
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

        // 执行数据更新操作
        if (templateData != null) {
            if (processorName != null) {
                // Applied only when the container supplies a ProcessorName; otherwise LIZJ keeps
                // whatever the template already held.
                templateData.LIZJ = processorName.data;
            }

            // Example: suffix "_v2" yields "__lynx_timing_real_data_update_v2", while an empty
            // suffix leaves the base string alone.
            StringBuilder timingFlagBuilder = new StringBuilder("__lynx_timing_real_data_update");
            if (!timingFlag.isEmpty()) {
                timingFlagBuilder.append(timingFlag);
            }
            templateData.LJIILIIL("__lynx_timing_flag", timingFlagBuilder.toString());
        }

        // 执行数据更新
        KitView kitView2 = null;
        if (serviceContainer != null) {
            kitView2 = serviceContainer.getKitView();
        }

        // The view is fetched again here. Only a LiteLynxView receives the data; anything else
        // skips the update yet still counts as success.
        if (!(kitView2 instanceof LiteLynxView)) {
            kitView2 = null;
        }

        if (kitView2 != null) {
            LynxView target = (LynxView) kitView2;
            target.updateData(templateData);
        }

        // 如果是预布局，结束预布局
        boolean preLayout = PreLayoutChecker.check(isPreLayout);
        if (preLayout) {
            MixFeedMapper.endTrace(view, "isPreLayout");
        }


        // Success is returned whether or not a view was found to update.
        return new ReadyTask<>(TaskStatus.SUCCESS);  // 返回成功状态，表示任务完成
    }
}
