/*
 * Wire ProtoAdapter that maps LinkMicResolutionModel to and from a length-delimited protobuf
 * message. decode switches on each tag into a LinkMicResolutionModelBuilder, translating tags to
 * the builder's own field names. It then hands the result to build, which rejects the message if
 * any of the eight required fields is absent. encode writes tags 1 to 8 in order, followed by the
 * unknown bytes, and encodedSize sums exactly those parts. redact returns a copy stripped of
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicResolutionModelAdapter extends ProtoAdapter {
    public LinkMicResolutionModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicResolutionModel.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        LinkMicResolutionModelBuilder linkMicResolutionModelBuilder = new LinkMicResolutionModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        linkMicResolutionModelBuilder.effectWidth = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 2:
                        linkMicResolutionModelBuilder.effectHeight = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    // Tags 3 to 7 fill cropWidth, cropHeight, frameRate, bitrate and bitrate12,
                    // which back the message fields w, h, fps, bits and bits_1_2.
                    case 3:
                        linkMicResolutionModelBuilder.cropWidth = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 4:
                        linkMicResolutionModelBuilder.cropHeight = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 5:
                        linkMicResolutionModelBuilder.frameRate = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 6:
                        linkMicResolutionModelBuilder.bitrate = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 7:
                        linkMicResolutionModelBuilder.bitrate12 = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 8:
                        linkMicResolutionModelBuilder.businessId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unrecognized tags are kept with their wire encoding rather than skipped.
                        // They therefore survive a decode-then-encode round trip and take part in
                        // equals.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        linkMicResolutionModelBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                // A message missing any of tags 1 to 8 fails here rather than yielding a partly
                // filled model.
                return linkMicResolutionModelBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkMicResolutionModel linkMicResolutionModel = (LinkMicResolutionModel) obj;
        // Fields are written in tag order 1 to 8, and the unknown bytes go last.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicResolutionModel.effect_width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicResolutionModel.effect_height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, linkMicResolutionModel.w);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, linkMicResolutionModel.h);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, linkMicResolutionModel.fps);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, linkMicResolutionModel.bits);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, linkMicResolutionModel.bits_1_2);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, linkMicResolutionModel.business_id);
        protoWriter.writeBytes(linkMicResolutionModel.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LinkMicResolutionModel linkMicResolutionModel = (LinkMicResolutionModel) obj;
        // Must sum the same parts that encode writes. If a field is added to one method and not
        // the other, the size used for length prefixes disagrees with the bytes written. For
        // example, effect_width=640 on tag 1 costs one key byte plus two varint bytes, 3 in all.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicResolutionModel.effect_width) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicResolutionModel.effect_height) + ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicResolutionModel.w) + ProtoAdapter.INT64.encodedSizeWithTag(4, linkMicResolutionModel.h) + ProtoAdapter.INT64.encodedSizeWithTag(5, linkMicResolutionModel.fps) + ProtoAdapter.INT64.encodedSizeWithTag(6, linkMicResolutionModel.bits) + ProtoAdapter.INT64.encodedSizeWithTag(7, linkMicResolutionModel.bits_1_2) + ProtoAdapter.STRING.encodedSizeWithTag(8, linkMicResolutionModel.business_id) + linkMicResolutionModel.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        // Only unknown fields are dropped; every modeled field, business_id included, is copied
        // unchanged.
        LinkMicResolutionModelBuilder newBuilder = ((LinkMicResolutionModel) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
