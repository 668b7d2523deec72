/*
 * Holds poi_id, a public string that decode assigns directly, and attaches the shared PoiIdAdapter
 * and empty unknown fields through the base constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PoiIdMessage extends Message<PoiIdMessage, PoiIdBuilder> {
    public static final ProtoAdapter<PoiIdMessage> ADAPTER = new PoiIdAdapter();
    public String poi_id;

    public PoiIdMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public PoiIdBuilder newBuilder() {
        return null;
    }
}
