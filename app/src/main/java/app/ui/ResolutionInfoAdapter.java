/*
 * Converts ResolutionInfo to and from protobuf wire data with one field layout: tag 1 reason
 * (int32), tag 2 explain (string), tag 3 resolution_button. encode writes the fields and
 * encodedSize measures the same bytes. decode rebuilds a fresh instance from them.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResolutionInfoAdapter extends ProtoAdapter<ResolutionInfo> {
    
    public ResolutionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ResolutionInfo.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ResolutionInfo resolutionInfo) throws IOException {
        ResolutionInfo resolutionInfo2 = resolutionInfo;
        // Fields go out in tag order; Wire's encodeWithTag writes nothing for a null value, so
        // unset fields are left out of the output.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, resolutionInfo2.reason);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, resolutionInfo2.explain);
        ButtonAction3.ADAPTER.encodeWithTag(protoWriter, 3, resolutionInfo2.resolution_button);
        // Unknown fields are appended after the known ones; for a new instance they are empty and
        // add no bytes.
        protoWriter.writeBytes(resolutionInfo2.unknownFields());
    }

    @Override
    public final int encodedSize(ResolutionInfo resolutionInfo) {
        ResolutionInfo resolutionInfo2 = resolutionInfo;
        // This sum must match exactly what encode writes, because an enclosing message uses it as
        // the length prefix; reason 7 plus explain "ok" gives 2 + 4 = 6 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, resolutionInfo2.reason) + ProtoAdapter.STRING.encodedSizeWithTag(2, resolutionInfo2.explain) + ButtonAction3.ADAPTER.encodedSizeWithTag(3, resolutionInfo2.resolution_button) + resolutionInfo2.unknownFields().size();
    }

    @Override
    public final ResolutionInfo decode(ProtoReader protoReader) throws IOException {
        ResolutionInfo resolutionInfo = new ResolutionInfo();
        // The token from beginMessage is handed back to endMessage after the loop ends on tag -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                resolutionInfo.reason = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                resolutionInfo.explain = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                // Any tag outside 1 to 3 is consumed with the raw adapter for its wire encoding
                // and its value discarded.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                resolutionInfo.resolution_button = ButtonAction3.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return resolutionInfo;
    }
}
