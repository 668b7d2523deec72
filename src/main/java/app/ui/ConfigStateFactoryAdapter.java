/*
 * Forwards each call to a new ConfigStateFactory with state and action unchanged and returns its
 * FCPConfigState.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ConfigStateFactoryAdapter extends LambdaBase implements Function2 {

    public ConfigStateFactoryAdapter() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object action) {
        ConfigStateFactory configStateFactory = new ConfigStateFactory();
        return configStateFactory.invoke(state, action);
    }
}
