/*
 * Converts CaptionConfig2 messages to and from the protobuf wire format using Wire's ProtoAdapter.
 * decode reads the tags of one message. It assigns scalar and nested fields and keeps the last
 * value when a tag repeats, appends to the three list fields, and steps over tags it does not
 * know. encodedSize adds up the tagged size of all fourteen fields plus the object's unknown-field
 * bytes. encode writes the same fields in the same ascending tag order, then those bytes. The two
 * methods must stay in step so that the length prefix of an enclosing message matches the bytes
 * actually written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

/**
 * The adapter is untyped, so each decoded value is cast to its field type and the object passed in
 * is cast to CaptionConfig2.
 */
public final class CaptionConfigAdapter extends ProtoAdapter {
   public CaptionConfigAdapter() {
      // LENGTH_DELIMITED means that, when nested in another message, this message is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CaptionConfig2.class);
   }

   @Override
   public final Object decode(ProtoReader reader) {
      CaptionConfig2 config = new CaptionConfig2();
      // beginMessage limits the reader to this message's bytes and returns a token that endMessage
      // needs to restore the outer limit; leaving out endMessage would leave an enclosing decoder
      // reading with the wrong limit.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag yields -1 once this message's bytes are used up, which is the only way out of
         // the loop.
         if (tag == -1) {
            reader.endMessage(token);
            return config;
         }

         switch(tag) {
         case 1:
            ProtoAdapter hasOriginalAudioAdapter = INT32;
            // A repeated scalar tag overwrites, so tag 1 read with 3 and then 7 leaves
            // has_original_audio at 7.
            config.has_original_audio = (Integer)hasOriginalAudioAdapter.decode(reader);
            break;
         case 2:
            ProtoAdapter enableAutoCaptionAdapter = INT32;
            config.enable_auto_caption = (Integer)enableAutoCaptionAdapter.decode(reader);
            break;
         case 3:
            config.original_language_info = (LanguageInfo)LanguageInfo.ADAPTER.decode(reader);
            break;
         case 4:
            // Repeated fields grow by one element per occurrence, so two tag-4 entries give a list
            // of two CaptionInfo2 objects in wire order; the list must already exist on the new
            // object for add to work.
            config.caption_infos.add(CaptionInfo2.ADAPTER.decode(reader));
            break;
         case 5:
            ProtoAdapter creatorEditedCaptionIdAdapter = INT64;
            config.creator_edited_caption_id = (Long)creatorEditedCaptionIdAdapter.decode(reader);
            break;
         case 6:
            ProtoAdapter verticalPositionAdapter = FLOAT;
            // Each tag-6 occurrence adds one float; input without tag 6 leaves the list as the
            // object was built.
            config.vertical_positions.add((Float)verticalPositionAdapter.decode(reader));
            break;
         case 7:
            config.position = (FloatCoordinates)FloatCoordinates.ADAPTER.decode(reader);
            break;
         case 8:
            config.appearance = (Appearance)Appearance.ADAPTER.decode(reader);
            break;
         case 9:
            ProtoAdapter hideOriginalCaptionAdapter = BOOL;
            config.hide_original_caption = (Boolean)hideOriginalCaptionAdapter.decode(reader);
            break;
         case 10:
            ProtoAdapter captionsTypeAdapter = INT32;
            config.captions_type = (Integer)captionsTypeAdapter.decode(reader);
            break;
         case 11:
            ProtoAdapter noCaptionReasonAdapter = INT32;
            config.no_caption_reason = (Integer)noCaptionReasonAdapter.decode(reader);
            break;
         case 12:
            config.duplicate_languages.add((String)STRING.decode(reader));
            break;
         case 13:
            ProtoAdapter isAuthorDubbingQualifiedAdapter = BOOL;
            config.is_author_dubbing_qualified = (Boolean)isAuthorDubbingQualifiedAdapter.decode(reader);
            break;
         case 14:
            ProtoAdapter noCaptionReasonV2Adapter = INT32;
            config.no_caption_reason_v2 = (Integer)noCaptionReasonV2Adapter.decode(reader);
            break;
         default:
            // An unknown tag is read with the raw adapter for its wire type, which moves the
            // reader past the field; the value is dropped, so such fields do not appear in the
            // decoded object.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            ProtoAdapter rawAdapter = fieldEncoding.rawProtoAdapter();
            rawAdapter.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(Object value) {
      CaptionConfig2 config = (CaptionConfig2)value;
      ProtoAdapter int32Adapter = INT32;
      // encodedSizeWithTag returns 0 for a null field, so absent fields add nothing.
      // has_original_audio = 5 costs 1 key byte plus 1 varint byte, which is 2. A negative INT32
      // such as -1 is sign-extended to a 10-byte varint, which gives 11.
      int hasOriginalAudioSize = int32Adapter.encodedSizeWithTag(1, config.has_original_audio);
      int enableAutoCaptionSize = int32Adapter.encodedSizeWithTag(2, config.enable_auto_caption);
      int originalLanguageInfoSize = LanguageInfo.ADAPTER.encodedSizeWithTag(3, config.original_language_info);
      int totalToLanguageInfo = hasOriginalAudioSize + enableAutoCaptionSize + originalLanguageInfoSize;
      // asRepeated tags every element separately, so the size is the sum over the elements; an
      // empty list gives 0.
      ProtoAdapter captionInfosAdapter = CaptionInfo2.ADAPTER.asRepeated();
      int captionInfosSize = captionInfosAdapter.encodedSizeWithTag(4, config.caption_infos);
      int totalToCaptionInfos = totalToLanguageInfo + captionInfosSize;
      ProtoAdapter int64Adapter = INT64;
      // An INT64 value of 300 takes a 2-byte varint, so with its 1-byte key this field adds 3.
      int creatorEditedCaptionIdSize = int64Adapter.encodedSizeWithTag(5, config.creator_edited_caption_id);
      int totalToCreatorEditedCaptionId = totalToCaptionInfos + creatorEditedCaptionIdSize;
      ProtoAdapter verticalPositionsAdapter = FLOAT.asRepeated();
      // FLOAT is fixed at 32 bits, so each element costs 1 key byte plus 4 bytes; three positions
      // add 15.
      int verticalPositionsSize = verticalPositionsAdapter.encodedSizeWithTag(6, config.vertical_positions);
      int totalToVerticalPositions = totalToCreatorEditedCaptionId + verticalPositionsSize;
      int positionSize = FloatCoordinates.ADAPTER.encodedSizeWithTag(7, config.position);
      int totalToPosition = totalToVerticalPositions + positionSize;
      int appearanceSize = Appearance.ADAPTER.encodedSizeWithTag(8, config.appearance);
      int totalToAppearance = totalToPosition + appearanceSize;
      ProtoAdapter boolAdapter = BOOL;
      // A set Boolean costs 2 bytes (key plus one varint byte) whether it is true or false; only
      // null adds 0.
      int hideOriginalCaptionSize = boolAdapter.encodedSizeWithTag(9, config.hide_original_caption);
      int totalToHideOriginalCaption = totalToAppearance + hideOriginalCaptionSize;
      int captionsTypeSize = int32Adapter.encodedSizeWithTag(10, config.captions_type);
      int totalToCaptionsType = totalToHideOriginalCaption + captionsTypeSize;
      int noCaptionReasonSize = int32Adapter.encodedSizeWithTag(11, config.no_caption_reason);
      int totalToNoCaptionReason = totalToCaptionsType + noCaptionReasonSize;
      ProtoAdapter duplicateLanguagesAdapter = STRING.asRepeated();
      int duplicateLanguagesSize = duplicateLanguagesAdapter.encodedSizeWithTag(12, config.duplicate_languages);
      int totalToDuplicateLanguages = totalToNoCaptionReason + duplicateLanguagesSize;
      int isAuthorDubbingQualifiedSize = boolAdapter.encodedSizeWithTag(13, config.is_author_dubbing_qualified);
      int totalToAuthorDubbingQualified = totalToDuplicateLanguages + isAuthorDubbingQualifiedSize;
      int noCaptionReasonV2Size = int32Adapter.encodedSizeWithTag(14, config.no_caption_reason_v2);
      int totalToNoCaptionReasonV2 = totalToAuthorDubbingQualified + noCaptionReasonV2Size;
      ByteString unknownFields = config.unknownFields();
      // Unknown-field bytes are counted at their raw length because encode appends them unchanged.
      int unknownFieldsSize = unknownFields.size();
      return totalToNoCaptionReasonV2 + unknownFieldsSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) {
      CaptionConfig2 config = (CaptionConfig2)value;
      ProtoAdapter int32Adapter = INT32;
      // encodeWithTag skips null values, so only set fields reach the output. The order of the
      // calls below fixes the tag order on the wire and must match the terms summed in
      // encodedSize.
      int32Adapter.encodeWithTag(writer, 1, config.has_original_audio);
      int32Adapter.encodeWithTag(writer, 2, config.enable_auto_caption);
      LanguageInfo.ADAPTER.encodeWithTag(writer, 3, config.original_language_info);
      CaptionInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 4, config.caption_infos);
      ProtoAdapter int64Adapter = INT64;
      int64Adapter.encodeWithTag(writer, 5, config.creator_edited_caption_id);
      FLOAT.asRepeated().encodeWithTag(writer, 6, config.vertical_positions);
      FloatCoordinates.ADAPTER.encodeWithTag(writer, 7, config.position);
      Appearance.ADAPTER.encodeWithTag(writer, 8, config.appearance);
      ProtoAdapter boolAdapter = BOOL;
      boolAdapter.encodeWithTag(writer, 9, config.hide_original_caption);
      int32Adapter.encodeWithTag(writer, 10, config.captions_type);
      int32Adapter.encodeWithTag(writer, 11, config.no_caption_reason);
      STRING.asRepeated().encodeWithTag(writer, 12, config.duplicate_languages);
      boolAdapter.encodeWithTag(writer, 13, config.is_author_dubbing_qualified);
      int32Adapter.encodeWithTag(writer, 14, config.no_caption_reason_v2);
      // Unknown-field bytes go last, after every known field.
      writer.writeBytes(config.unknownFields());
   }
}
