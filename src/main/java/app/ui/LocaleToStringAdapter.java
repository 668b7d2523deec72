/*
 * Function reference bound to a LocaleUtils instance. invoke ignores its argument and returns the
 * static localeToString() result, after a getClass() call that throws if the receiver is null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LocaleToStringAdapter extends FunctionReferenceBase implements Function1 {
    public LocaleToStringAdapter(LocaleUtils localeUtils) {
        super(1, localeUtils, LocaleUtils.class, "localeToString", "localeToString(Ljava/util/Locale;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        this.receiver.getClass();
        return LocaleUtils.localeToString();
    }
}
