/*
 * Rebuilds an ImageStickerModel from a Parcel: two floats, a boolean stored as an int, then an
 * optional string map.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.info.ImageStickerModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImageStickerModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      float first = parcel.readFloat();
      float second = parcel.readFloat();
      boolean flag;
      // Zero decodes as false and any other int as true.
      if (parcel.readInt() == 0) {
         flag = false;
      } else {
         flag = true;
      }

      HashMap<String, String> extras;
      // A zero marker leaves the map null; otherwise a count precedes that many key and value
      // string pairs.
      if (parcel.readInt() == 0) {
         extras = null;
      } else {
         int count = parcel.readInt();
         // LinkedHashMap keeps parcel order, and a repeated key keeps only its later value.
         extras = new LinkedHashMap<>(count);
         int index = 0;

         while(true) {
            if (index == count) {
               break;
            }

            extras.put(parcel.readString(), parcel.readString());
            ++index;
         }
      }

      return new ImageStickerModel(first, second, flag, extras);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ImageStickerModel[size];
   }
}
