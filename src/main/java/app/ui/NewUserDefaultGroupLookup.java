/*
 * Calls SettingsReader.readFlag with the app context, Boolean.FALSE and a NewUserDefaultGroupFlag,
 * and returns whatever that read produces.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewUserDefaultGroupLookup extends FunctionBase implements Function0<Object> {

    public NewUserDefaultGroupLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsReader.readFlag(AppContext.get(), Boolean.FALSE, new NewUserDefaultGroupFlag());
    }
}
