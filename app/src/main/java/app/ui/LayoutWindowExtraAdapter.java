/*
 * Wire adapter for LayoutWindowExtra. decode reads tags into a LayoutWindowExtraBuilder until the
 * message ends and then builds it. encode writes content_type as an int64 at tag 1, followed by
 * the saved unknown bytes, and encodedSize predicts that exact length.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LayoutWindowExtraAdapter extends ProtoAdapter<app.ui.LayoutWindowExtra> {
    public LayoutWindowExtraAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, app.ui.LayoutWindowExtra.class);
    }

    
    @Override
	public final app.ui.LayoutWindowExtra decode(ProtoReader protoReader) throws IOException {
        app.ui.LayoutWindowExtraBuilder layoutCohostLayoutWindowExtraBuilder = new app.ui.LayoutWindowExtraBuilder();
        long j = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            if (iNextTag != -1) {
                // Any tag other than 1 is decoded with the raw adapter of its peeked wire encoding
                // and stored as an unknown field, so encode writes it back unchanged.
                if (iNextTag != 1) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    layoutCohostLayoutWindowExtraBuilder.addUnknownField(iNextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                    layoutCohostLayoutWindowExtraBuilder.contentType = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(j);
                // build throws if no tag 1 was seen, because content_type is required.
                return layoutCohostLayoutWindowExtraBuilder.build();
            }
        }
    }

    
    @Override
	public final void encode(ProtoWriter protoWriter, app.ui.LayoutWindowExtra layoutCohostLayoutWindowExtra) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, layoutCohostLayoutWindowExtra.content_type);
        protoWriter.writeBytes(layoutCohostLayoutWindowExtra.unknownFields());
    }

    
    @Override
	public final int encodedSize(app.ui.LayoutWindowExtra layoutCohostLayoutWindowExtra) {
        return layoutCohostLayoutWindowExtra.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(1, layoutCohostLayoutWindowExtra.content_type) + 0;
    }

    
    @Override
	public final app.ui.LayoutWindowExtra redact(app.ui.LayoutWindowExtra layoutCohostLayoutWindowExtra) {
        app.ui.LayoutWindowExtraBuilder layoutCohostLayoutWindowExtraBuilder = layoutCohostLayoutWindowExtra.newBuilder();
        // content_type is kept as is; only the unknown fields are removed.
        layoutCohostLayoutWindowExtraBuilder.clearUnknownFields();
        return layoutCohostLayoutWindowExtraBuilder.build();
    }
}
