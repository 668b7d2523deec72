/*
 * Serializes and parses CaiActionStoreValueToFeatureCenter with three scalar fields: source_type
 * as int32 at tag 1, producer_key as a string at tag 2 and feature_key as a string at tag 3.
 * decode collects the values into a CaiActionStoreValueToFeatureCenterBuilder, which rejects the
 * message if any of the three is absent. Other tags pass through as unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiActionStoreValueToFeatureCenter;

public final class CaiActionStoreValueToFeatureCenterAdapter extends ProtoAdapter<CaiActionStoreValueToFeatureCenter> {
    public CaiActionStoreValueToFeatureCenterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiActionStoreValueToFeatureCenter.class);
    }

    public int encodedSize(CaiActionStoreValueToFeatureCenter caiActionStoreValueToFeatureCenter) {
        // Must match encode exactly. For example, source_type 3 costs 2 bytes (a one-byte key and
        // a one-byte varint), and producer_key "ab" costs 4 bytes (key, length byte and two
        // characters). Unknown bytes are added at the end.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, caiActionStoreValueToFeatureCenter.source_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, caiActionStoreValueToFeatureCenter.producer_key) + ProtoAdapter.STRING.encodedSizeWithTag(3, caiActionStoreValueToFeatureCenter.feature_key) + caiActionStoreValueToFeatureCenter.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, CaiActionStoreValueToFeatureCenter caiActionStoreValueToFeatureCenter) {
        // Fields are written in tag order 1, 2, 3, followed by the unknown bytes.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, caiActionStoreValueToFeatureCenter.source_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, caiActionStoreValueToFeatureCenter.producer_key);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, caiActionStoreValueToFeatureCenter.feature_key);
        protoWriter.writeBytes(caiActionStoreValueToFeatureCenter.unknownFields());
    }

    public CaiActionStoreValueToFeatureCenter decode(ProtoReader protoReader) {
        CaiActionStoreValueToFeatureCenterBuilder caiActionStoreValueToFeatureCenterBuilder = new CaiActionStoreValueToFeatureCenterBuilder();
        // The token is held until endMessage, which runs after the loop breaks on tag -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Any tag outside 1 to 3 is read with the adapter for its peeked wire type
                        // and kept, so it survives a decode and encode round trip.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        caiActionStoreValueToFeatureCenterBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // When a tag repeats, the later value overwrites the earlier one, so the
                        // last occurrence on the wire wins.
                        caiActionStoreValueToFeatureCenterBuilder.featureKey = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    caiActionStoreValueToFeatureCenterBuilder.producerKey = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // Read as signed int32; a value missing from the wire leaves sourceType null, and
                // build then rejects the message.
                caiActionStoreValueToFeatureCenterBuilder.sourceType = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // build enforces the required fields, so a record lacking any of tags 1, 2 or 3 fails here
        // rather than producing a partial message.
        return caiActionStoreValueToFeatureCenterBuilder.build();
    }
}
