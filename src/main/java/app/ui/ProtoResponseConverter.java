/*
 * Decodes a response body into a Wire message with the given adapter, reading straight from the
 * body's input stream.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

public final class ProtoResponseConverter<T extends Message<T, ?>> implements BodyConverter<TypedInput, T> {
    public final ProtoAdapter<T> adapter;

    public ProtoResponseConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final T convert(TypedInput value) {
        try {
            try {
                return adapter.decode(value.in());
            } finally {
                // The stream is reset after decoding, whether decoding succeeded or threw.
                value.in().reset();
            }
        } catch (Throwable throwable) {
            // The throw here is never reached, because sneakyThrow already throws the original
            // throwable unwrapped, including one raised by reset.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from decoding without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
