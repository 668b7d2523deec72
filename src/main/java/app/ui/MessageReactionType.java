/*
 * Wire protobuf enum for message reaction kinds with wire values 0 to 3. ADAPTER is created once
 * at class load for encoding and decoding, and fromValue maps a wire integer back to a constant.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MessageReactionType implements WireEnum {
   MESSAGE_REACTION_TYPE_UNKNOWN(0),
   MESSAGE_REACTION_TYPE_LEGACY_EMOJI(1),
   MESSAGE_REACTION_TYPE_EMOJI(2),
   MESSAGE_REACTION_TYPE_AI_MOJI(3);

   public static final ProtoAdapter<MessageReactionType> ADAPTER;
   public final int value;

   static {
      ADAPTER = new MessageReactionTypeAdapter();
   }

   private MessageReactionType(int value) {
      this.value = value;
   }

   /**
    * Only 0 to 3 are recognised. Any other number, such as 7, returns null rather than
    * MESSAGE_REACTION_TYPE_UNKNOWN, so callers must check for null.
    */
   public static MessageReactionType fromValue(int value) {
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               return value != 3 ? null : MESSAGE_REACTION_TYPE_AI_MOJI;
            } else {
               return MESSAGE_REACTION_TYPE_EMOJI;
            }
         } else {
            return MESSAGE_REACTION_TYPE_LEGACY_EMOJI;
         }
      } else {
         return MESSAGE_REACTION_TYPE_UNKNOWN;
      }
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
