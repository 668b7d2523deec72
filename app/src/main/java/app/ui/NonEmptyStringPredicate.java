/*
 * Returns true only for a String whose length is above zero; null and non-String arguments give
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonEmptyStringPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj != null && (obj instanceof String) && ((CharSequence) obj).length() > 0;
    }
}
