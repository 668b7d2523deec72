/*
 * A one-argument function that wraps a string in double quotes, so abc becomes "abc". The argument
 * is cast to String, so a non-String argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuotedStringFormatter extends Lambda implements Function1 {
    public QuotedStringFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String break_point = (String) obj;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('\"').append(break_point).append('\"'));
    }
}
