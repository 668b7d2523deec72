/*
 * Builds up one shared string from key-value pairs, adding one "key: value" line per call to the
 * mutable reference passed in at construction. Because it is a BiConsumer, it can be handed to any
 * forEach over pairs, and the caller reads the reference afterwards.
 */
package app.ui;

import java.util.function.BiConsumer;
import kotlin.jvm.internal.Ref;

public final class KeyValueJoiner<T, U> implements BiConsumer {
    public final Ref.ObjectRef<String> builder;

    @Override
    public final void accept(Object keyObject, Object valueObject) {
        // Both arguments are cast to String, so any other type throws ClassCastException before
        // the reference changes.
        String key = (String) keyObject;
        String value = (String) valueObject;
        Ref.ObjectRef<String> builder = this.builder;
        // When the accumulator is empty, no leading newline is added. For example, the pairs (a,
        // 1) and then (b, 2) yield "a: 1\nb: 2".
        boolean empty = ((CharSequence) builder.element).length() == 0;
        String next;
        if (empty) {
            StringBuilder sb = StringBuilderUtils.newBuilder()
                    .append(key).append(": ").append(value);
            next = StringBuilderUtils.build(sb);
        } else {
            StringBuilder sb = StringBuilderUtils.newBuilder()
                    .append(this.builder.element).append('\n')
                    .append(key).append(": ").append(value);
            next = StringBuilderUtils.build(sb);
        }
        builder.element = next;
    }

    public KeyValueJoiner(Ref.ObjectRef<String> builder) {
        this.builder = builder;
    }
}
