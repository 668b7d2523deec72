/*
 * One-argument function that renders a map entry with a numeric key and value as text; key 3 and
 * value 7 give {3:7}.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryFormatLambda extends Lambda implements Function1 {
    public EntryFormatLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Map.Entry entry = (Map.Entry) value;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append('{');
        // Both sides go through longValue, so a key of 2.9 prints as 2, and a key or value that is
        // not a Number throws ClassCastException.
        newBuilder.append(((Number) entry.getKey()).longValue());
        newBuilder.append(':');
        newBuilder.append(((Number) entry.getValue()).longValue());
        newBuilder.append('}');
        return StringBuilderUtils.release(newBuilder);
    }
}
