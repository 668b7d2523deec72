/*
 * Wire message for four optional Integer fields named start, end, top and bottom. Null marks a
 * field that was absent on the wire, and the shared ADAPTER sizes and decodes the message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RegionBounds extends Message<RegionBounds, RegionBoundsBuilder> {
    public static final ProtoAdapter<RegionBounds> ADAPTER = new RegionBoundsAdapter();
    public Integer bottom;
    public Integer end;
    public Integer start;
    public Integer top;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public RegionBounds() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final RegionBoundsBuilder createBuilder() {
        return null;
    }
}
