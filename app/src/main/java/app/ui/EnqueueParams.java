/*
 * Declares the same four key names as DowngradeParams: string biz_group and biz_name, integer
 * task_mode and biz_priority. ResourceEnqueueEvent lists these as its parameters, and TaskLogicSet
 * pairs each with a PlaybackTimer getter.
 */
package app.ui;

public final class EnqueueParams extends BaseEventParams {
    public static final EnqueueParams instance = new EnqueueParams();
    public static final NamedTransform bizGroup
            = ParamFactory.createStringParam("biz_group", null);
    public static final NamedTransform bizName
            = ParamFactory.createStringParam("biz_name", null);
    public static final NamedTransform taskMode
            = ParamFactory.createIntParam("task_mode", null);
    public static final NamedTransform bizPriority
            = ParamFactory.createIntParam("biz_priority", null);

}
