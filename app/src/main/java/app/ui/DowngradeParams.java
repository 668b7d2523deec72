/*
 * Declares four parameter keys through ParamFactory, each with a null second argument: string
 * biz_group and biz_name, integer task_mode and biz_priority. Their key names match EnqueueParams
 * and ResourceTaskParams field for field.
 */
package app.ui;

public final class DowngradeParams extends BaseEventParams {
    public static final DowngradeParams instance = new DowngradeParams();
    public static final NamedTransform bizGroup
            = ParamFactory.createStringParam("biz_group", null);
    public static final NamedTransform bizName
            = ParamFactory.createStringParam("biz_name", null);
    public static final NamedTransform taskMode
            = ParamFactory.createIntParam("task_mode", null);
    public static final NamedTransform bizPriority
            = ParamFactory.createIntParam("biz_priority", null);

}
