/*
 * Message holding two optional int32 values, radius and size, encoded by CircleAdapter through the
 * shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Circle extends Message<Circle, CircleBuilder> {
    public static final ProtoAdapter<Circle> ADAPTER = new CircleAdapter();

    /**
     * Sent under tag 2, after size, which holds tag 1.
     */
    public Integer radius;
    public Integer size;

    public Circle() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CircleBuilder newTypedBuilder() {
        return null;
    }
}
