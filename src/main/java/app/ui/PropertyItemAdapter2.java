/*
 * Wire adapter for PropertyItem with six fields: tag 1 uid (int64), 2 sec_uid (string), 3
 * create_time (int64), 4 idempotent_id (string), 5 value (string) and 6 create_time_micro (int64).
 * decode fills a PropertyItemBuilder and builds it. encode writes the fields in tag order and then
 * the unknown bytes, and encodedSize sums the same parts. redact returns a copy without unknown
 * fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.PropertyItem;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PropertyItemAdapter2 extends ProtoAdapter<PropertyItem> {
    public PropertyItemAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, PropertyItem.class);
    }

    @Override
    public final PropertyItem decode(ProtoReader protoReader) throws IOException {
        PropertyItemBuilder propertyItemBuilder = new PropertyItemBuilder();
        // The token from beginMessage must be handed back to endMessage when the message ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return propertyItemBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                if (nextTag != 6) {
                                    // Any other tag is kept with its wire encoding, so re-encoding
                                    // preserves it.
                                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                    propertyItemBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                } else {
                                    propertyItemBuilder.create_time_micro = ProtoAdapter.INT64.decode(protoReader);
                                }
                            } else {
                                propertyItemBuilder.value = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            propertyItemBuilder.idempotent_id = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        propertyItemBuilder.create_time = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    propertyItemBuilder.sec_uid = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                propertyItemBuilder.uid = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PropertyItem propertyItem) throws IOException {
        // Null fields are skipped by encodeWithTag, so only set fields reach the wire.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, propertyItem.uid);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, propertyItem.sec_uid);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, propertyItem.create_time);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, propertyItem.idempotent_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, propertyItem.value);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, propertyItem.create_time_micro);
        protoWriter.writeBytes(propertyItem.unknownFields());
    }

    @Override
    public final int encodedSize(PropertyItem propertyItem) {
        // Must match encode field for field, so that the computed size equals the bytes written.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, propertyItem.uid) + ProtoAdapter.STRING.encodedSizeWithTag(2, propertyItem.sec_uid) + ProtoAdapter.INT64.encodedSizeWithTag(3, propertyItem.create_time) + ProtoAdapter.STRING.encodedSizeWithTag(4, propertyItem.idempotent_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, propertyItem.value) + ProtoAdapter.INT64.encodedSizeWithTag(6, propertyItem.create_time_micro) + propertyItem.unknownFields().size();
    }

    @Override
    public final PropertyItem redact(PropertyItem propertyItem) {
        // Every one of the six fields is kept; only unknown fields are dropped.
        PropertyItemBuilder newBuilder = propertyItem.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
