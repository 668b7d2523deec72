/*
 * Wire adapter for RtcConnectionInfo. decode loops over tags, filling an RtcConnectionInfoBuilder
 * until nextTag returns -1, then closes the message and builds; the build fails if either required
 * field is absent. encode and encodedSize both cover the state at tag 1, the id at tag 2 and then
 * the saved unknown bytes, so their results must agree.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class RtcConnectionInfoAdapter extends ProtoAdapter<app.ui.RtcConnectionInfo> {
    public RtcConnectionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, app.ui.RtcConnectionInfo.class);
    }

    
    @Override
	public final app.ui.RtcConnectionInfo decode(ProtoReader protoReader) throws IOException {
        app.ui.RtcConnectionInfoBuilder rtcConnectionInfoBuilder = new app.ui.RtcConnectionInfoBuilder();
        long jBeginMessage = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            if (iNextTag != -1) {
                if (iNextTag == 1) {
                    try {
                        // An enum number with no matching LinkMicRtcConnectionState constant
                        // throws EnumConstantNotFoundException instead of being silently lost.
                        rtcConnectionInfoBuilder.rtcConnectionState = LinkMicRtcConnectionState.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // The unrecognised number is stored as a varint unknown field under tag 1,
                        // so encode writes it back. The state field stays unset unless another tag
                        // 1 supplies a known value, in which case build succeeds; otherwise build
                        // fails.
                        rtcConnectionInfoBuilder.addUnknownField(iNextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (iNextTag != 2) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 and 2 are read with their raw adapter and kept as unknown
                    // bytes.
                    rtcConnectionInfoBuilder.addUnknownField(iNextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    rtcConnectionInfoBuilder.linkMicId = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(jBeginMessage);
                return rtcConnectionInfoBuilder.build();
            }
        }
    }

    
    @Override
	public final void encode(ProtoWriter protoWriter, app.ui.RtcConnectionInfo rtcConnectionInfo) throws IOException {
        LinkMicRtcConnectionState.ADAPTER.encodeWithTag(protoWriter, 1, rtcConnectionInfo.rtc_connection_state);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, rtcConnectionInfo.link_mic_id);
        protoWriter.writeBytes(rtcConnectionInfo.unknownFields());
    }

    
    @Override
	public final int encodedSize(app.ui.RtcConnectionInfo rtcConnectionInfo) {
        return rtcConnectionInfo.unknownFields().size() + LinkMicRtcConnectionState.ADAPTER.encodedSizeWithTag(1, rtcConnectionInfo.rtc_connection_state) + ProtoAdapter.STRING.encodedSizeWithTag(2, rtcConnectionInfo.link_mic_id) + 0;
    }

    
    @Override
	public final app.ui.RtcConnectionInfo redact(app.ui.RtcConnectionInfo rtcConnectionInfo) {
        app.ui.RtcConnectionInfoBuilder rtcConnectionInfoBuilder = rtcConnectionInfo.newBuilder();
        // Redaction only strips the unknown fields; the state and id are kept.
        rtcConnectionInfoBuilder.clearUnknownFields();
        return rtcConnectionInfoBuilder.build();
    }
}
