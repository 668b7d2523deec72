/*
 * Shared INSTANCE naming generateButtonEnabled of AIPlaygroundGenerateStates, a UIEvent rather
 * than a Boolean per its getter signature; get casts the receiver and returns the field.
 */
package app.ui;

public final class GenerateButtonEnabledProperty extends PropertyReference {

    public static final GenerateButtonEnabledProperty INSTANCE = new GenerateButtonEnabledProperty();

    public GenerateButtonEnabledProperty() {
        super(AIPlaygroundGenerateStates.class, "generateButtonEnabled", "getGenerateButtonEnabled()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundGenerateStates) obj).generateButtonEnabled;
    }
}
