/*
 * Protobuf codec for LinkMicMultiLiveBizCreateChannelParams2. It decodes through its builder and
 * writes tags 1 to 4 in order, followed by the unknown bytes. An enum number the local enum does
 * not know is not a decoding error; it is kept as an unknown varint field so it survives a decode
 * and re-encode. redact also descends into the nested user_setting before discarding unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicMultiLiveBizCreateChannelParamsAdapter extends ProtoAdapter {
   public LinkMicMultiLiveBizCreateChannelParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiLiveBizCreateChannelParams2.class);
   }

   public final Object decode(ProtoReader reader) {
      LinkMicMultiLiveBizCreateChannelParamsBuilder builder = new LinkMicMultiLiveBizCreateChannelParamsBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // build() throws if display_id, layout_style or max_position was never set. This
            // includes the case where the only value seen for an enum tag was unrecognised.
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.user_setting = LinkMicBizCreateChannelUserSetting.ADAPTER.decode(reader);
                  }
               } else {
                  builder.max_position = INT64.decode(reader);
               }
            } else {
               try {
                  builder.layout_style = LinkMicLayoutStyle.ADAPTER.decode(reader);
               } catch (EnumConstantNotFoundException e) {
                  // Stores the raw number under tag 2 so that re-encoding keeps it. layout_style
                  // is left unchanged, so if no recognised tag-2 value arrives, build() reports it
                  // as missing.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
            }
         } else {
            try {
               builder.display_id = LinkMicAnchorWindowsDisplayType.ADAPTER.decode(reader);
            } catch (EnumConstantNotFoundException e) {
               // Same fallback for tag 1: an unknown display type number becomes an unknown varint
               // field, and display_id keeps its previous value, which is null if there was none.
               builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
            }
         }
      }
   }

   public final void encode(ProtoWriter writer, Object value) {
      LinkMicMultiLiveBizCreateChannelParams2 message = (LinkMicMultiLiveBizCreateChannelParams2)value;
      LinkMicAnchorWindowsDisplayType.ADAPTER.encodeWithTag(writer, 1, message.display_id);
      LinkMicLayoutStyle.ADAPTER.encodeWithTag(writer, 2, message.layout_style);
      INT64.encodeWithTag(writer, 3, message.max_position);
      LinkMicBizCreateChannelUserSetting.ADAPTER.encodeWithTag(writer, 4, message.user_setting);
      // The unknown bytes, including any retained unrecognised enum numbers, come after tags 1 to
      // 4, so on re-encode such a value moves behind the known fields.
      writer.writeBytes(message.unknownFields());
   }

   public final int encodedSize(Object value) {
      LinkMicMultiLiveBizCreateChannelParams2 message = (LinkMicMultiLiveBizCreateChannelParams2)value;
      int displayIdSize = LinkMicAnchorWindowsDisplayType.ADAPTER.encodedSizeWithTag(1, message.display_id);
      int layoutStyleSize = LinkMicLayoutStyle.ADAPTER.encodedSizeWithTag(2, message.layout_style);
      int maxPositionSize = INT64.encodedSizeWithTag(3, message.max_position);
      return LinkMicBizCreateChannelUserSetting.ADAPTER.encodedSizeWithTag(4, message.user_setting) + maxPositionSize + displayIdSize + layoutStyleSize + message.unknownFields().size();
   }

   public final Object redact(Object value) {
      LinkMicMultiLiveBizCreateChannelParamsBuilder builder = ((LinkMicMultiLiveBizCreateChannelParams2)value).newBuilder();
      LinkMicBizCreateChannelUserSetting userSetting = builder.user_setting;
      if (userSetting != null) {
         // Redacts the nested message with its own adapter. Clearing the unknown fields afterwards
         // also drops any unrecognised enum numbers kept during decoding.
         builder.user_setting = LinkMicBizCreateChannelUserSetting.ADAPTER.redact(userSetting);
      }

      builder.clearUnknownFields();
      return builder.build();
   }
}
