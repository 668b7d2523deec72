/*
 * Behaves the same as LocaleToStringAdapter: bound to LocaleUtils, it ignores the passed Locale
 * and returns the static localeToString() result, after null-checking the receiver via getClass().
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LocaleToStringFallbackAdapter extends FunctionReferenceBase implements Function1 {
    public LocaleToStringFallbackAdapter(LocaleUtils localeUtils) {
        super(1, localeUtils, LocaleUtils.class, "localeToString", "localeToString(Ljava/util/Locale;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        this.receiver.getClass();
        return LocaleUtils.localeToString();
    }
}
