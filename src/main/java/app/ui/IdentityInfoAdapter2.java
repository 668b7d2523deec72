/*
 * Computes the encoded size of IdentityInfo3 messages and decodes them from the protobuf wire
 * format using Wire. Tags 1 to 8 are handled in the main switch, and tag 251 is reached through a
 * second switch in the default branch, which also skips any tag it does not know. Fields 7 and 8
 * are nested Icon3 messages read and sized with Icon3's shared ADAPTER; the rest are strings, one
 * INT32 and one INT64.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IdentityInfoAdapter2 extends ProtoAdapter {
    public IdentityInfoAdapter2() {
        // Registers IdentityInfo3 as a length-delimited type so it can be nested in other
        // messages.
        super(FieldEncoding.LENGTH_DELIMITED, IdentityInfo3.class);
    }

    @Override
    public final int encodedSize(Object identityInfo3) {
        IdentityInfo3 identityInfo32 = (IdentityInfo3) identityInfo3;
        // Null fields add 0. Tag 251 needs a two-byte key because the key is 251 × 8 + 2 = 2010,
        // above the one-byte limit of 127, so da_info "ab" costs 2 + 1 + 2 = 5 bytes. scene_code
        // at tag 6 is a varint INT64, so 300 takes 1 + 2 = 3.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, identityInfo32.identity_info_hash_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, identityInfo32.identity_info_collection_page_schema) + ProtoAdapter.INT32.encodedSizeWithTag(3, identityInfo32.identity_info_verification_mode) + ProtoAdapter.STRING.encodedSizeWithTag(4, identityInfo32.unfilled_note) + ProtoAdapter.STRING.encodedSizeWithTag(5, identityInfo32.filled_note) + ProtoAdapter.INT64.encodedSizeWithTag(6, identityInfo32.scene_code) + Icon3.ADAPTER.encodedSizeWithTag(7, identityInfo32.filled_note_icon) + Icon3.ADAPTER.encodedSizeWithTag(8, identityInfo32.unfilled_note_icon) + ProtoAdapter.STRING.encodedSizeWithTag(251, identityInfo32.da_info) + identityInfo32.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        IdentityInfo3 identityInfo3 = new IdentityInfo3();
        // This token pairs with endMessage below to restore the enclosing reader limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        identityInfo3.identity_info_hash_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        identityInfo3.identity_info_collection_page_schema = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        identityInfo3.identity_info_verification_mode = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        identityInfo3.unfilled_note = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        identityInfo3.filled_note = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        // scene_code is read as a 64-bit varint, matching the INT64 used in the
                        // size calculation.
                        identityInfo3.scene_code = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 7:
                        identityInfo3.filled_note_icon = Icon3.ADAPTER.decode(protoReader);
                        break;
                    case 8:
                        identityInfo3.unfilled_note_icon = Icon3.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Tags above 8 fall through to here; only 251 is mapped, and every other
                        // tag is skipped.
                        switch (nextTag) {
                            case 251:
                                identityInfo3.da_info = ProtoAdapter.STRING.decode(protoReader);
                                break;
                            default:
                                // The skipped value is consumed by its wire type's adapter and
                                // thrown away, not kept as an unknown field.
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                break;
                        }
                }
            } else {
                protoReader.endMessage(beginMessage);
                return identityInfo3;
            }
        }
    }
}
