/*
 * Builds the static commerce_resource_task_enqueue event under resource_schedule with a null third
 * argument, carrying the four EnqueueParams keys that TaskLogicSet maps to PlaybackTimer getters.
 */
package app.ui;

/**
 * 定义资源调度相关的统计事件
 */
public final class ResourceEnqueueEvent extends EventBase2 {
    public static final EventDefinition2 enqueueEvent =
            EventBase2.create("resource_schedule", "commerce_resource_task_enqueue", null,
                    new EventParam5[]{new ResourceEnqueueEvent().withParams(new EventParam5[]{
                            EnqueueParams.bizGroup,
                            EnqueueParams.bizName,
                            EnqueueParams.taskMode,
                            EnqueueParams.bizPriority
                    })});
}
