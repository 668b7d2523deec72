/*
 * Wire protobuf enum for the kinds of Imagine Studio element, each carrying its int wire value.
 * ADAPTER turns wire values back into constants through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImagineStudioElementType implements WireEnum {
   ImagineStudioElementType_Unknown(0),
   ImagineStudioElementType_Text(1),
   ImagineStudioElementType_Emoji(2),
   ImagineStudioElementType_Image(3);

   /**
    * Decodes through ImagineStudioElementTypeAdapter, which delegates to fromValue.
    */
   public static final ProtoAdapter<ImagineStudioElementType> ADAPTER = new ImagineStudioElementTypeAdapter();
   public final int value;

   private ImagineStudioElementType(int value) {
      this.value = value;
   }

   /**
    * Maps 0 to 3 onto Unknown, Text, Emoji and Image. Any other value, such as 4 or -1, gives
    * null.
    */
   public static ImagineStudioElementType fromValue(int value) {
      ImagineStudioElementType result;
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  result = null;
               } else {
                  result = ImagineStudioElementType_Image;
               }
            } else {
               result = ImagineStudioElementType_Emoji;
            }
         } else {
            result = ImagineStudioElementType_Text;
         }
      } else {
         result = ImagineStudioElementType_Unknown;
      }

      return result;
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
