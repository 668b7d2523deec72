/*
 * Singleton ad-setting object that defines the "anole_component_data_receive" event in the
 * "format_ad" category, with keys for component id, template id, component type, render result and
 * download duration.
 */
package app.ui;

public final class AnoleDataReceiveLogic extends AdSettingBase {
    public static final AnoleDataReceiveLogic instance = new AnoleDataReceiveLogic();
    public static final EventDefinition eventDefinition;

    static {
        // This runs after instance is assigned because static initializers run in textual order;
        // placing instance below the block would leave it null here.
        eventDefinition = EventBase.create("format_ad", "anole_component_data_receive", new EventParam[]{
            instance.createParam(new EventParam[]{
                AnoleDataReceiveKeys.componentId,
                AnoleDataReceiveKeys.templateId,
                AnoleDataReceiveKeys.componentType,
                AnoleDataReceiveKeys.renderResult,
                AnoleDataReceiveKeys.downloadDuration
            })
        });
    }
}
