/*
 * Declares the six keys of the dequeue event: integer dequeue_reason and dispatch_duration, string
 * biz_group and biz_name, and integer task_mode and biz_priority. The last four repeat names found
 * in EnqueueParams and DowngradeParams but come from separate ParamFactory calls, so each event
 * uses its own class's fields.
 */
package app.ui;

public final class ResourceTaskParams extends BaseEventParams {
    public static final ResourceTaskParams instance = new ResourceTaskParams();
    public static final NamedTransform dequeueReason
            = ParamFactory.createIntParam("dequeue_reason", null);
    public static final NamedTransform dispatchDuration
            = ParamFactory.createIntParam("dispatch_duration", null);
    public static final NamedTransform bizGroup
            = ParamFactory.createStringParam("biz_group", null);
    public static final NamedTransform bizName
            = ParamFactory.createStringParam("biz_name", null);
    public static final NamedTransform taskMode
            = ParamFactory.createIntParam("task_mode", null);
    public static final NamedTransform bizPriority
            = ParamFactory.createIntParam("biz_priority", null);
}
