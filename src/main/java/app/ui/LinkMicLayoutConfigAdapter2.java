/*
 * A ProtoAdapter that serializes LinkMicLayoutConfig3 as a length-delimited protobuf message.
 * decode switches on each tag, fills a LinkMicLayoutConfigBuilder2, and builds when the reader
 * signals the end. encode writes tags 1 to 15 in order and then the unknown bytes. encodedSize
 * mirrors that sum. redact returns a copy whose nested messages are redacted and whose unknown
 * fields are removed. The tag-to-field mapping must stay identical across all four methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutConfigAdapter2 extends ProtoAdapter<LinkMicLayoutConfig3> {

		public LinkMicLayoutConfigAdapter2() {
            super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutConfig3.class);
        }

        @Override
        public final LinkMicLayoutConfig3 decode(ProtoReader protoReader) throws IOException {
            LinkMicLayoutConfigBuilder2 builder = new LinkMicLayoutConfigBuilder2();
            // The token must be handed back to endMessage to finish reading this message's bounds.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 means the message is exhausted. build then throws if any of the eleven
                // required fields never arrived.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
                // A field seen twice is just reassigned, so the last occurrence wins.
                switch (nextTag) {
                    case 1:
                        builder.is_room_owner = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        builder.self_uid = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 3:
                        builder.device_screen_scale = ProtoAdapter.DOUBLE.decode(protoReader);
                        break;
                    case 4:
                        // An unrecognised scene number is caught as EnumConstantNotFoundException
                        // and kept as an unknown varint field under tag 4. layer_scene stays null,
                        // so build fails unless a valid tag 4 also appears.
                        try {
                            builder.layer_scene = LinkMicLayoutScene2.ADAPTER.decode(protoReader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 5:
                        builder.parent_container_info = LinkMicLayoutParentContainerInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        builder.container_rect_config = LayoutTypeContainerRectConfig.ADAPTER.decode(protoReader);
                        break;
                    case 7:
                        builder.container_mode_config = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 8:
                        builder.link_mic_static_data_channel_provider = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 9:
                        builder.link_mic_layout_thread_handler = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 10:
                        builder.listener = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 11:
                        builder.view_provider = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 12:
                        builder.player = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 13:
                        builder.canvas = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 14:
                        builder.log_handler = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    case 15:
                        builder.event_monitor = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Tags outside 1 to 15 are read with the raw adapter for their wire
                        // encoding and stored as unknown fields, so they survive a re-encode.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
        }

        @Override
        public final void encode(ProtoWriter protoWriter, LinkMicLayoutConfig3 linkMicLayoutConfig) throws IOException {
            // Writing in ascending tag order gives a canonical byte layout. encodeWithTag skips
            // null values, so absent optional fields emit nothing.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, linkMicLayoutConfig.is_room_owner);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicLayoutConfig.self_uid);
            ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 3, linkMicLayoutConfig.device_screen_scale);
            LinkMicLayoutScene2.ADAPTER.encodeWithTag(protoWriter, 4, linkMicLayoutConfig.layer_scene);
            LinkMicLayoutParentContainerInfo2.ADAPTER.encodeWithTag(protoWriter, 5, linkMicLayoutConfig.parent_container_info);
            LayoutTypeContainerRectConfig.ADAPTER.encodeWithTag(protoWriter, 6, linkMicLayoutConfig.container_rect_config);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, linkMicLayoutConfig.container_mode_config);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 8, linkMicLayoutConfig.link_mic_static_data_channel_provider);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 9, linkMicLayoutConfig.link_mic_layout_thread_handler);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 10, linkMicLayoutConfig.listener);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 11, linkMicLayoutConfig.view_provider);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 12, linkMicLayoutConfig.player);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 13, linkMicLayoutConfig.canvas);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 14, linkMicLayoutConfig.log_handler);
            MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 15, linkMicLayoutConfig.event_monitor);
            // Unknown fields go last, after every known field.
            protoWriter.writeBytes(linkMicLayoutConfig.unknownFields());
        }

        @Override
        public final int encodedSize(LinkMicLayoutConfig3 linkMicLayoutConfig) {
            // Must equal the number of bytes encode writes, since enclosing messages use it for
            // the length prefix. Null optional fields contribute 0.
            return ((((((((((((((ProtoAdapter.BOOL.encodedSizeWithTag(1, linkMicLayoutConfig.is_room_owner) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicLayoutConfig.self_uid)) + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, linkMicLayoutConfig.device_screen_scale)) + LinkMicLayoutScene2.ADAPTER.encodedSizeWithTag(4, linkMicLayoutConfig.layer_scene)) + LinkMicLayoutParentContainerInfo2.ADAPTER.encodedSizeWithTag(5, linkMicLayoutConfig.parent_container_info)) + LayoutTypeContainerRectConfig.ADAPTER.encodedSizeWithTag(6, linkMicLayoutConfig.container_rect_config)) + ProtoAdapter.STRING.encodedSizeWithTag(7, linkMicLayoutConfig.container_mode_config)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(8, linkMicLayoutConfig.link_mic_static_data_channel_provider)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(9, linkMicLayoutConfig.link_mic_layout_thread_handler)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(10, linkMicLayoutConfig.listener)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(11, linkMicLayoutConfig.view_provider)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(12, linkMicLayoutConfig.player)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(13, linkMicLayoutConfig.canvas)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(14, linkMicLayoutConfig.log_handler)) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(15, linkMicLayoutConfig.event_monitor)) + linkMicLayoutConfig.unknownFields().size();
        }

        @Override
        public final LinkMicLayoutConfig3 redact(LinkMicLayoutConfig3 linkMicLayoutConfig) {
            // Works on a builder copy, so the input message is not modified.
            LinkMicLayoutConfigBuilder2 newBuilder = linkMicLayoutConfig.newBuilder();
            // Only nested message fields are redacted. The bool, int64, double, enum and string
            // fields are copied through unchanged.
            newBuilder.parent_container_info = LinkMicLayoutParentContainerInfo2.ADAPTER.redact(newBuilder.parent_container_info);
            newBuilder.container_rect_config = LayoutTypeContainerRectConfig.ADAPTER.redact(newBuilder.container_rect_config);
            newBuilder.link_mic_static_data_channel_provider = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.link_mic_static_data_channel_provider);
            newBuilder.link_mic_layout_thread_handler = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.link_mic_layout_thread_handler);
            newBuilder.listener = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.listener);
            newBuilder.view_provider = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.view_provider);
            // Optional handles are redacted only when present, because they may be null.
            if (newBuilder.player != null) {
                newBuilder.player = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.player);
            }
            if (newBuilder.canvas != null) {
                newBuilder.canvas = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.canvas);
            }
            newBuilder.log_handler = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.log_handler);
            if (newBuilder.event_monitor != null) {
                newBuilder.event_monitor = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.event_monitor);
            }
            // The redacted copy carries no unknown fields. build still requires all eleven
            // required fields, which the copy already has.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
}
