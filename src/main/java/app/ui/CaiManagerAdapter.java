/*
 * Converts CaiManager messages to and from protobuf bytes: owner, desc and creator are single
 * strings at tags 1, 2 and 4, and backup at tag 3 is a repeated string list. decode accumulates
 * into a CaiManagerBuilder, and encode and encodedSize walk the same four tags in the same order
 * so that their byte counts agree.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiManager;

public final class CaiManagerAdapter
        extends ProtoAdapter {
    public CaiManagerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiManager.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        CaiManagerBuilder builder = new CaiManagerBuilder();
        long mark = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message; the builder is built only after endMessage closes
            // the scope.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                // Any other tag is stored as an unknown field with its peeked wire
                                // encoding, so it survives a decode and re-encode.
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                builder.addUnknownField(nextTag, peekFieldEncoding,
                                        peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                // For the single-string tags a repeated occurrence overwrites the
                                // earlier value, so the last one wins.
                                builder.creator = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            // Each tag 3 entry is appended, so backup keeps every occurrence in
                            // stream order; entries "a" then "b" decode to [a, b].
                            builder.backup.add(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        builder.desc = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    builder.owner = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(mark);
                return builder.build();
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        CaiManager caiManager = (CaiManager) obj;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, caiManager.owner)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, caiManager.desc)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, caiManager.backup)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, caiManager.creator)
                + caiManager.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        CaiManager caiManager = (CaiManager) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, caiManager.owner);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, caiManager.desc);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 3, caiManager.backup);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, caiManager.creator);
        protoWriter.writeBytes(caiManager.unknownFields());
    }
}
