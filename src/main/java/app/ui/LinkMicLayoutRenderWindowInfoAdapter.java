/*
 * Wire adapter that converts LinkMicLayoutRenderWindowInfo2 to and from the length-delimited
 * protobuf form. decode fills a LinkMicLayoutRenderWindowInfoBuilder tag by tag and finishes with
 * build, which enforces the required fields. encode writes the fields in tag order and then the
 * preserved unknown bytes; encodedSize must add up exactly those same parts. redact returns a copy
 * with its nested messages redacted and its unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Declared against the raw ProtoAdapter type, so each method takes Object and casts it; passing
 * any other type raises ClassCastException.
 */
public final class LinkMicLayoutRenderWindowInfoAdapter extends ProtoAdapter {
   public LinkMicLayoutRenderWindowInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutRenderWindowInfo2.class);
   }

   @Override
   public final Object decode(ProtoReader protoReader) throws IOException {
      LinkMicLayoutRenderWindowInfoBuilder builder = new LinkMicLayoutRenderWindowInfoBuilder();
      // The token from beginMessage goes back to endMessage once nextTag returns -1, which marks
      // the end of this message's bytes.
      long token = protoReader.beginMessage();

      while(true) {
         int tag = protoReader.nextTag();
         if (tag == -1) {
            protoReader.endMessage(token);
            // Fields never seen stay null, and build then fails if a required one is among them; a
            // repeated tag simply overwrites the earlier value.
            return builder.build();
         }

         switch(tag) {
         case 1:
            builder.id = ProtoAdapter.STRING.decode(protoReader);
            break;
         case 2:
            builder.spotId = ProtoAdapter.INT64.decode(protoReader);
            break;
         case 3:
            builder.contentLinkMicId = ProtoAdapter.STRING.decode(protoReader);
            break;
         case 4:
            builder.viewInfo = LayoutViewInfo.ADAPTER.decode(protoReader);
            break;
         case 5:
            builder.rtcViewInfo = LayoutViewInfo.ADAPTER.decode(protoReader);
            break;
         case 6:
            try {
               builder.winState = LayoutRenderWindowStatePb.ADAPTER.decode(protoReader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
               builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
            }
            break;
         case 7:
            try {
               builder.onlineState = LinkMicOnlineUserState.ADAPTER.decode(protoReader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
               builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
            }
            break;
         case 8:
            builder.zOrder = ProtoAdapter.INT64.decode(protoReader);
            break;
         case 9:
            builder.uiPos = LinkMicPosIdentity.ADAPTER.decode(protoReader);
            break;
         case 10:
            builder.isSelf = ProtoAdapter.BOOL.decode(protoReader);
            break;
         case 11:
            builder.isRoomOwner = ProtoAdapter.BOOL.decode(protoReader);
            break;
         case 12:
            builder.extra = WindowSpotExtra2.ADAPTER.decode(protoReader);
            break;
         default:
            // Unrecognized tags are read with the raw adapter for their peeked wire encoding and
            // stored as unknown fields, so encode writes them out again.
            FieldEncoding encoding = protoReader.peekFieldEncoding();
            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(protoReader));
         }
      }
   }

   @Override
   public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
      LinkMicLayoutRenderWindowInfo2 linkMicLayoutRenderWindowInfo = (LinkMicLayoutRenderWindowInfo2) o;
      // Fields are written in tag order; in Wire, encodeWithTag writes nothing for a null value,
      // so the absent optional fields take no bytes.
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicLayoutRenderWindowInfo.id);
      ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicLayoutRenderWindowInfo.spot_id);
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, linkMicLayoutRenderWindowInfo.content_link_mic_id);
      LayoutViewInfo.ADAPTER.encodeWithTag(protoWriter, 4, linkMicLayoutRenderWindowInfo.view_info);
      LayoutViewInfo.ADAPTER.encodeWithTag(protoWriter, 5, linkMicLayoutRenderWindowInfo.rtc_view_info);
      LayoutRenderWindowStatePb.ADAPTER.encodeWithTag(protoWriter, 6, linkMicLayoutRenderWindowInfo.win_state);
      LinkMicOnlineUserState.ADAPTER.encodeWithTag(protoWriter, 7, linkMicLayoutRenderWindowInfo.online_state);
      ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, linkMicLayoutRenderWindowInfo.z_order);
      LinkMicPosIdentity.ADAPTER.encodeWithTag(protoWriter, 9, linkMicLayoutRenderWindowInfo.ui_pos);
      ProtoAdapter.BOOL.encodeWithTag(protoWriter, 10, linkMicLayoutRenderWindowInfo.is_self);
      ProtoAdapter.BOOL.encodeWithTag(protoWriter, 11, linkMicLayoutRenderWindowInfo.is_room_owner);
      WindowSpotExtra2.ADAPTER.encodeWithTag(protoWriter, 12, linkMicLayoutRenderWindowInfo.extra);
      // Unknown fields kept from decoding are appended as raw bytes after the known ones.
      protoWriter.writeBytes(linkMicLayoutRenderWindowInfo.unknownFields());
   }

   @Override
   public final int encodedSize(Object o) {
      LinkMicLayoutRenderWindowInfo2 linkMicLayoutRenderWindowInfo = (LinkMicLayoutRenderWindowInfo2) o;
      // Mirrors encode field for field, including the byte count of the unknown fields; the total
      // must equal exactly the bytes encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicLayoutRenderWindowInfo.id) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicLayoutRenderWindowInfo.spot_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, linkMicLayoutRenderWindowInfo.content_link_mic_id) + LayoutViewInfo.ADAPTER.encodedSizeWithTag(4, linkMicLayoutRenderWindowInfo.view_info) + LayoutViewInfo.ADAPTER.encodedSizeWithTag(5, linkMicLayoutRenderWindowInfo.rtc_view_info) + LayoutRenderWindowStatePb.ADAPTER.encodedSizeWithTag(6, linkMicLayoutRenderWindowInfo.win_state) + LinkMicOnlineUserState.ADAPTER.encodedSizeWithTag(7, linkMicLayoutRenderWindowInfo.online_state) + ProtoAdapter.INT64.encodedSizeWithTag(8, linkMicLayoutRenderWindowInfo.z_order) + LinkMicPosIdentity.ADAPTER.encodedSizeWithTag(9, linkMicLayoutRenderWindowInfo.ui_pos) + ProtoAdapter.BOOL.encodedSizeWithTag(10, linkMicLayoutRenderWindowInfo.is_self) + ProtoAdapter.BOOL.encodedSizeWithTag(11, linkMicLayoutRenderWindowInfo.is_room_owner) + WindowSpotExtra2.ADAPTER.encodedSizeWithTag(12, linkMicLayoutRenderWindowInfo.extra) + linkMicLayoutRenderWindowInfo.unknownFields().size();
   }

   @Override
   public final Object redact(Object o) {
      // Works on a builder copy, so the input message itself is left unchanged.
      LinkMicLayoutRenderWindowInfoBuilder builder = ((LinkMicLayoutRenderWindowInfo2) o).newBuilder();
      builder.viewInfo = LayoutViewInfo.ADAPTER.redact(builder.viewInfo);
      // rtcViewInfo is optional and may be null, so only it is guarded; the other nested messages
      // are required.
      if (builder.rtcViewInfo != null) {
         builder.rtcViewInfo = LayoutViewInfo.ADAPTER.redact(builder.rtcViewInfo);
      }

      builder.uiPos = LinkMicPosIdentity.ADAPTER.redact(builder.uiPos);
      builder.extra = WindowSpotExtra2.ADAPTER.redact(builder.extra);
      // Unknown fields are discarded, while the string, integer, boolean and enum fields pass
      // through unchanged; build then runs the required-field check again.
      builder.clearUnknownFields();
      return builder.build();
   }
}
