/*
 * Shared INSTANCE naming the aspectRatioStateAuto UIEvent of AiCreateConfigurationState; get casts
 * its argument and reads the field directly, throwing NullPointerException on a null argument.
 */
package app.ui;

public final class AspectRatioStateAutoProperty extends PropertyReference {

    public static final AspectRatioStateAutoProperty INSTANCE = new AspectRatioStateAutoProperty();

    public AspectRatioStateAutoProperty() {
        super(AiCreateConfigurationState.class, "aspectRatioStateAuto", "getAspectRatioStateAuto()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).aspectRatioStateAuto;
    }
}
