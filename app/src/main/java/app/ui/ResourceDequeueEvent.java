/*
 * Builds the static resource_schedule commerce_resource_task_dequeue event with a null third
 * argument. Its one parameter group takes all six ResourceTaskParams keys in order: dequeue_reason
 * and dispatch_duration first, then the four keys the enqueue and downgrade events also carry.
 */
package app.ui;

public final class ResourceDequeueEvent extends EventBase2 {
    public static final EventDefinition2 dequeueEvent =
            EventBase2.create("resource_schedule", "commerce_resource_task_dequeue", null,
                    new EventParam5[]{new ResourceDequeueEvent().withParams(new EventParam5[]{
                            ResourceTaskParams.dequeueReason,
                            ResourceTaskParams.dispatchDuration,
                            ResourceTaskParams.bizGroup,
                            ResourceTaskParams.bizName,
                            ResourceTaskParams.taskMode,
                            ResourceTaskParams.bizPriority
                    })});
}
