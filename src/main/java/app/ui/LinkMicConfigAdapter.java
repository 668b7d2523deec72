/*
 * Converts LinkMicInitParams to and from protobuf bytes across twelve tags: tag 1 self_uid as a
 * 64-bit integer, tag 2 is_anchor as a bool, tag 3 a nested LinkMicLiveRoom, tag 4 a nested
 * LinkMicAppInfo2, and tags 5 to 12 nested ProtoPair messages. Decoding collects into a
 * LinkMicConfigBuilder2, whose build enforces the required fields. encode, encodedSize and redact
 * each walk the same twelve fields, so adding a field means changing all four methods and the
 * builder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicConfigAdapter extends ProtoAdapter {
    public LinkMicConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicInitParams.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicConfigBuilder2 linkMicConfigBuilder2 = new LinkMicConfigBuilder2();
        // beginMessage returns a token that endMessage needs once nextTag reports -1, which closes
        // this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                // Build fails here when any of tags 1 to 10 is missing, while tags 11 and 12 may
                // be absent.
                return linkMicConfigBuilder2.build();
            }
            // A tag seen twice keeps the last value decoded, and a nested message is replaced, not
            // merged.
            switch (nextTag) {
                case 1:
                    linkMicConfigBuilder2.selfUid = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    linkMicConfigBuilder2.isAnchor = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 3:
                    linkMicConfigBuilder2.roomModel = LinkMicLiveRoom.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    linkMicConfigBuilder2.appInfo = LinkMicAppInfo2.ADAPTER.decode(protoReader);
                    break;
                case 5:
                    linkMicConfigBuilder2.logHandler = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    linkMicConfigBuilder2.timer = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 7:
                    linkMicConfigBuilder2.httpClient = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 8:
                    linkMicConfigBuilder2.messageCenter = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 9:
                    linkMicConfigBuilder2.rtcProvider = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 10:
                    linkMicConfigBuilder2.bizProvider = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 11:
                    linkMicConfigBuilder2.eventMonitor = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                case 12:
                    linkMicConfigBuilder2.taskDispatcher = ProtoPair.ADAPTER.decode(protoReader);
                    break;
                default:
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unknown tags are kept with the encoding they report, so encode writes them
                    // back after the known fields.
                    linkMicConfigBuilder2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicInitParams linkMicInitParams = (LinkMicInitParams) obj;
        // Fields are written in tag order from 1 to 12, followed by the saved unknown bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicInitParams.self_uid);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, linkMicInitParams.is_anchor);
        LinkMicLiveRoom.ADAPTER.encodeWithTag(protoWriter, 3, linkMicInitParams.room_model);
        LinkMicAppInfo2.ADAPTER.encodeWithTag(protoWriter, 4, linkMicInitParams.app_info);
        ProtoAdapter<ProtoPair> protoAdapter = ProtoPair.ADAPTER;
        protoAdapter.encodeWithTag(protoWriter, 5, linkMicInitParams.log_handler);
        protoAdapter.encodeWithTag(protoWriter, 6, linkMicInitParams.timer);
        protoAdapter.encodeWithTag(protoWriter, 7, linkMicInitParams.http_client);
        protoAdapter.encodeWithTag(protoWriter, 8, linkMicInitParams.message_center);
        protoAdapter.encodeWithTag(protoWriter, 9, linkMicInitParams.rtc_provider);
        protoAdapter.encodeWithTag(protoWriter, 10, linkMicInitParams.biz_provider);
        // The builder does not require event_monitor or task_dispatcher, so these two may be null
        // here, and Wire's encodeWithTag writes nothing for a null value.
        protoAdapter.encodeWithTag(protoWriter, 11, linkMicInitParams.event_monitor);
        protoAdapter.encodeWithTag(protoWriter, 12, linkMicInitParams.task_dispatcher);
        protoWriter.writeBytes(linkMicInitParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LinkMicInitParams linkMicInitParams = (LinkMicInitParams) obj;
        // The terms for tags 1 to 4 are summed first, then the ProtoPair terms and the unknown
        // bytes are added. The order differs from encode, but each tag is counted once. The total
        // must match encode exactly, because Wire uses it as the length prefix when this message
        // is nested.
        int encodedSizeWithTag = LinkMicAppInfo2.ADAPTER.encodedSizeWithTag(4, linkMicInitParams.app_info) + LinkMicLiveRoom.ADAPTER.encodedSizeWithTag(3, linkMicInitParams.room_model) + ProtoAdapter.BOOL.encodedSizeWithTag(2, linkMicInitParams.is_anchor) + ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicInitParams.self_uid);
        ProtoAdapter<ProtoPair> protoAdapter = ProtoPair.ADAPTER;
        return linkMicInitParams.unknownFields().size() + protoAdapter.encodedSizeWithTag(11, linkMicInitParams.event_monitor) + protoAdapter.encodedSizeWithTag(10, linkMicInitParams.biz_provider) + protoAdapter.encodedSizeWithTag(9, linkMicInitParams.rtc_provider) + protoAdapter.encodedSizeWithTag(8, linkMicInitParams.message_center) + protoAdapter.encodedSizeWithTag(7, linkMicInitParams.http_client) + protoAdapter.encodedSizeWithTag(6, linkMicInitParams.timer) + protoAdapter.encodedSizeWithTag(5, linkMicInitParams.log_handler) + protoAdapter.encodedSizeWithTag(12, linkMicInitParams.task_dispatcher) + encodedSizeWithTag;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        LinkMicConfigBuilder2 newBuilder = ((LinkMicInitParams) obj).newBuilder();
        // Each nested message is redacted by its own adapter, then stored back into the builder.
        newBuilder.roomModel = LinkMicLiveRoom.ADAPTER.redact(newBuilder.roomModel);
        newBuilder.appInfo = LinkMicAppInfo2.ADAPTER.redact(newBuilder.appInfo);
        ProtoAdapter<ProtoPair> protoAdapter2 = ProtoPair.ADAPTER;
        newBuilder.logHandler = protoAdapter2.redact(newBuilder.logHandler);
        newBuilder.timer = protoAdapter2.redact(newBuilder.timer);
        newBuilder.httpClient = protoAdapter2.redact(newBuilder.httpClient);
        newBuilder.messageCenter = protoAdapter2.redact(newBuilder.messageCenter);
        newBuilder.rtcProvider = protoAdapter2.redact(newBuilder.rtcProvider);
        newBuilder.bizProvider = protoAdapter2.redact(newBuilder.bizProvider);
        // The builder does not require these two fields, so each is checked for null before it is
        // redacted.
        ProtoPair protoPair = newBuilder.eventMonitor;
        if (protoPair != null) {
            newBuilder.eventMonitor = protoAdapter2.redact(protoPair);
        }
        ProtoPair protoPair2 = newBuilder.taskDispatcher;
        if (protoPair2 != null) {
            newBuilder.taskDispatcher = protoAdapter2.redact(protoPair2);
        }
        newBuilder.clearUnknownFields();
        // Rebuilding runs the required-field check again on the redacted copy.
        return newBuilder.build();
    }
}
