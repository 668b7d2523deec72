/*
 * Message holding an optional float pair x and y, serialized by PointAdapter through ADAPTER and
 * built with PointBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Point2 extends Message<Point2, PointBuilder> {
    public static final ProtoAdapter<Point2> ADAPTER = new PointAdapter();

    /**
     * Tag 1; y uses tag 2.
     */
    public Float x;
    public Float y;

    public Point2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PointBuilder newTypedBuilder() {
        return null;
    }
}
