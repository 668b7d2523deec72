/*
 * Reads SelectionValue from protobuf wire data and measures its encoded size. The layout covers
 * tags 1 to 7, with tag 7 a map of string keys to string values. A map adapter built once in the
 * constructor handles that map for both decode and encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class SelectionValueAdapter extends ProtoAdapter<SelectionValue> {
    /**
     * Map adapter for event_tracking_trigger_keys; it is built in the constructor and reused by
     * every encodedSize and decode call on this adapter.
     */
    public final ProtoAdapter<Map<String, String>> eventTrackingAdapter;

    public SelectionValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SelectionValue.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // The same STRING adapter serves for both key and value, matching a map of string to
        // string.
        this.eventTrackingAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SelectionValue selectionValue) throws IOException {
    }

    @Override
    public final int encodedSize(SelectionValue selectionValue) {
        SelectionValue selection = selectionValue;
        // Null scalar fields add 0, and the map adds one tagged entry per key, so an empty map
        // adds 0; is_current_selection true adds 2 bytes (tag plus one byte).
        return ProtoAdapter.STRING.encodedSizeWithTag(1, selection.value_name) + ProtoAdapter.BOOL.encodedSizeWithTag(2, selection.is_current_selection) + ProtoAdapter.STRING.encodedSizeWithTag(3, selection.pdp_jump_schema) + ProtoAdapter.STRING.encodedSizeWithTag(4, selection.da_info) + ProtoAdapter.STRING.encodedSizeWithTag(5, selection.module_da_info) + ProtoAdapter.STRING.encodedSizeWithTag(6, selection.product_da_info) + this.eventTrackingAdapter.encodedSizeWithTag(7, selection.event_tracking_trigger_keys) + selection.unknownFields().size();
    }

    @Override
    public final SelectionValue decode(ProtoReader protoReader) throws IOException {
        SelectionValue selectionValue = new SelectionValue();
        // The token from beginMessage must reach endMessage after the loop, which stops when
        // nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                selectionValue.value_name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                // BOOL reads a varint; a repeated tag 2, like any repeated singular tag,
                // overwrites the earlier value.
                selectionValue.is_current_selection = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 3) {
                selectionValue.pdp_jump_schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 4) {
                selectionValue.da_info = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 5) {
                selectionValue.module_da_info = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 6) {
                selectionValue.product_da_info = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 7) {
                // Any tag outside 1 to 7 is decoded with the raw adapter for its wire encoding and
                // discarded.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Each tag-7 occurrence carries one map entry, merged here; a duplicate key
                // replaces the value but keeps its first position, so ("a","1") then ("a","2")
                // give {a=2}.
                selectionValue.event_tracking_trigger_keys.putAll(this.eventTrackingAdapter.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return selectionValue;
    }
}
