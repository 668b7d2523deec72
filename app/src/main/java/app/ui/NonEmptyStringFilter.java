/*
 * Predicate that is true only for a string argument that is non-null and has at least one
 * character.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonEmptyStringFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        return Boolean.valueOf(it != null && it.length() > 0);
    }
}
