package app.ui;

import java.util.List;

/**
 * A generated protobuf decoder: read builds a new message from the reader; the binders that the
 * decoders also declare (bind, readInto ...) fill a given message with the listed fields, and by
 * default do nothing.
 */
public interface ValueBinder2 {
    Object read(ProtoReader3 reader);

    default void bind(ProtoReader3 reader, Object message, List fields) {
    }

    default void bindFields(ProtoReader3 reader, Object message, List fields) {
    }

    default void decodeInto(ProtoReader3 reader, Object message, List fields) {
    }

    default void readInto(ProtoReader3 reader, Object message, List fields) {
    }

    default void write(ProtoReader3 reader, Object message, List fields) {
    }
}
