/*
 * Builds the static resource_schedule commerce_resource_task_downgrade event with a null third
 * argument; its parameter group lists the four DowngradeParams keys biz_group, biz_name, task_mode
 * and biz_priority.
 */
package app.ui;

public final class ResourceDowngradeEvent extends EventBase2 {
    public static final EventDefinition2 downgradeEvent =
            EventBase2.create("resource_schedule", "commerce_resource_task_downgrade", null,
                    new EventParam5[]{new ResourceDowngradeEvent().withParams(new EventParam5[]{
                            DowngradeParams.bizGroup,
                            DowngradeParams.bizName,
                            DowngradeParams.taskMode,
                            DowngradeParams.bizPriority
                    })});
}
