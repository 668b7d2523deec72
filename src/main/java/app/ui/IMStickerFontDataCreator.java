/*
 * Parcelable creator that rebuilds IMStickerFontData from font id, font name, color, size and
 * style.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMStickerFontData;

public final class IMStickerFontDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Read order must match the writer: two strings, then int, float and int. A mismatch would
      // reinterpret the float's bits as an int.
      String fontId = in.readString();
      String fontName = in.readString();
      int color = in.readInt();
      float size = in.readFloat();
      int style = in.readInt();
      IMStickerFontData data = new IMStickerFontData(fontId, fontName, color, size, style);
      return (Object)data;
   }

   @Override
   public final IMStickerFontData[] newArray(int size) {
      return new IMStickerFontData[size];
   }
}
