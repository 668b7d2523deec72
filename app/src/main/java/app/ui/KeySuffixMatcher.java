/*
 * Predicate on cache keys that is true when the String key ends with the stored suffix, compared
 * case-sensitively, so "_a" matches "x_a" but not "x_A".
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class KeySuffixMatcher extends Lambda implements Function1 {
    public final String suffix;

    @Override
    public final Object invoke(Object obj) {
        return StringsKt.endsWith((String) obj, this.suffix, false);
    }

    public KeySuffixMatcher(String suffix) {
        super(1);
        this.suffix = suffix;
    }
}
