/*
 * Wire protobuf message with a 64-bit poi_id and two strings; PoiStatusAdapter fills these public
 * fields on decode and reads them on encode, and null means absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PoiStatus
extends Message<PoiStatus, PoiStatusBuilder> {
    public static final ProtoAdapter<PoiStatus> ADAPTER = new PoiStatusAdapter();

    public Long poi_id;
    public String unavailable_reason;
    public String event_info;

    public PoiStatus( ) {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public PoiStatusBuilder newBuilder() {
        return null;
    }
}
