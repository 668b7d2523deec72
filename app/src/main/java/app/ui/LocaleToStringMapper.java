/*
 * Kotlin one-argument function that maps a Locale to its toString(), for example en_US; a
 * non-Locale argument fails the cast.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocaleToStringMapper extends Lambda implements Function1 {

    public LocaleToStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return ((Locale) object).toString();
    }

}
