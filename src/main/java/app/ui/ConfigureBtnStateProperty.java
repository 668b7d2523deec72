/*
 * Singleton property reference for configureBtnState on AigcCreateState; get casts its argument to
 * that state and returns the field's current value.
 */
package app.ui;

import X._18oh;

public final class ConfigureBtnStateProperty extends _18oh {
    public static final ConfigureBtnStateProperty INSTANCE = new ConfigureBtnStateProperty();

    public ConfigureBtnStateProperty() {
        super(AigcCreateState.class, "configureBtnState", "getConfigureBtnState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).configureBtnState;
    }
}
