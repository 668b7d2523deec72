/*
 * Wire adapter that turns CohostLayoutWindowInfo messages into protobuf bytes and back. Decoding
 * fills a CohostLayoutWindowInfoBuilder tag by tag and then builds it, so a message lacking tag 1
 * fails in build. Encoding and size both delegate the nested field to LayoutWindowExtra.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CohostLayoutWindowInfoAdapter extends ProtoAdapter<app.ui.CohostLayoutWindowInfo> {
    public CohostLayoutWindowInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, app.ui.CohostLayoutWindowInfo.class);
    }

    
    @Override
	public final app.ui.CohostLayoutWindowInfo decode(ProtoReader protoReader) throws IOException {
        app.ui.CohostLayoutWindowInfoBuilder cohostLayoutWindowInfoBuilder = new app.ui.CohostLayoutWindowInfoBuilder();
        // beginMessage returns a token that endMessage must receive once nextTag reports -1; that
        // call closes this length-delimited message.
        long j = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            if (iNextTag != -1) {
                if (iNextTag != 1) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 are read with the raw adapter for their wire encoding and
                    // kept as unknown fields, so fields this code does not know survive a decode
                    // and re-encode.
                    cohostLayoutWindowInfoBuilder.addUnknownField(iNextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    cohostLayoutWindowInfoBuilder.windowExtra = app.ui.LayoutWindowExtra.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(j);
                return cohostLayoutWindowInfoBuilder.build();
            }
        }
    }

    
    @Override
	public final void encode(ProtoWriter protoWriter, app.ui.CohostLayoutWindowInfo cohostLayoutWindowInfo) throws IOException {
        app.ui.LayoutWindowExtra.ADAPTER.encodeWithTag(protoWriter, 1, cohostLayoutWindowInfo.window_extra);
        protoWriter.writeBytes(cohostLayoutWindowInfo.unknownFields());
    }

    
    @Override
	public final int encodedSize(app.ui.CohostLayoutWindowInfo cohostLayoutWindowInfo) {
        // Must match encode byte for byte: the tagged nested field plus the stored unknown bytes.
        // The trailing zero adds nothing.
        return cohostLayoutWindowInfo.unknownFields().size() + app.ui.LayoutWindowExtra.ADAPTER.encodedSizeWithTag(1, cohostLayoutWindowInfo.window_extra) + 0;
    }

    
    @Override
	public final app.ui.CohostLayoutWindowInfo redact(app.ui.CohostLayoutWindowInfo cohostLayoutWindowInfo) {
        app.ui.CohostLayoutWindowInfoBuilder cohostLayoutWindowInfoBuilder = cohostLayoutWindowInfo.newBuilder();
        // Redaction recurses into the nested message first, then drops the unknown fields at this
        // level as well.
        cohostLayoutWindowInfoBuilder.windowExtra = app.ui.LayoutWindowExtra.ADAPTER.redact(cohostLayoutWindowInfoBuilder.windowExtra);
        cohostLayoutWindowInfoBuilder.clearUnknownFields();
        return cohostLayoutWindowInfoBuilder.build();
    }
}
