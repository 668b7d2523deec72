/*
 * Adapts Pattern.quote to a one-argument Kotlin function, so any string becomes a regex that
 * matches that text literally.
 */
package app.ui;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegexQuoteFunction extends Lambda implements Function1 {
    public RegexQuoteFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) obj;
        return Pattern.quote(str);
    }
}
