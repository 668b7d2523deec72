/*
 * Mob parameter provider that hands its shot decision to a wrapped string predicate and supplies
 * no extra parameter map.
 */
package app.ui;

import java.util.Map;

public final class ExtraParamsProvider5 extends BaseMobParams {
    public final StringPredicate source;


    public ExtraParamsProvider5(StringPredicate stringPredicate) {
        super();
        source = stringPredicate;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        // Throws a NullPointerException if no predicate was given, then returns null.
        source.getClass();
        return null;
    }

    @Override
    public final boolean onShot(String str) {
        // The result is whatever the predicate decides for the given string.
        return source.test(str);
    }
}
