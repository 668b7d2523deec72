/*
 * Parcelable creator that rebuilds a ResourceInfo from two strings, an optional string map and two
 * booleans stored as ints, all read in a fixed order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.image.ResourceInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ResourceInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String uri = in.readString();
      String cacheKey = in.readString();
      HashMap<String, String> extras;
      // A zero marker means a null map. Otherwise a size and that many key and value pairs follow,
      // in read order, with a later duplicate key overwriting an earlier one.
      if (in.readInt() == 0) {
         extras = null;
      } else {
         int size = in.readInt();
         // A negative size throws IllegalArgumentException here.
         extras = new LinkedHashMap<>(size);

         for(int index = 0; index != size; ++index) {
            String key = in.readString();
            String value = in.readString();
            extras.put(key, value);
         }
      }

      boolean isVectorResource = in.readInt() != 0;
      boolean isPreset = in.readInt() != 0;
      return new ResourceInfo(uri, cacheKey, extras, isVectorResource, isPreset);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResourceInfo[size];
   }
}
