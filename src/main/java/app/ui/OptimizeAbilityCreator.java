/*
 * Parcelable creator that rebuilds an OptimizeAbility by reading, in a fixed order, an enable
 * flag, a preload count and a map-present marker, then the map size and its key/count pairs.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.powerlist.page.config.OptimizeAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class OptimizeAbilityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int enableFlag = parcel.readInt();
      int index = 0;
      // Any nonzero int counts as enabled.
      boolean enable = enableFlag != 0;
      int preloadCount = parcel.readInt();
      HashMap customPreloadVH;
      // A zero marker means no map (null); otherwise size pairs are read, each a serializable key
      // followed by an int, and LinkedHashMap keeps them in parcel order.
      if (parcel.readInt() == 0) {
         customPreloadVH = null;
      } else {
         int size = parcel.readInt();
         customPreloadVH = new LinkedHashMap(size);
         // The loop ends when index reaches size; for example, size 2 reads two pairs and size 0
         // reads none.
         for (; index != size; index++) {
            customPreloadVH.put(parcel.readSerializable(), parcel.readInt());
         }
      }

      return new OptimizeAbility(preloadCount, enable, customPreloadVH);
   }

   @Override
   public final Object[] newArray(int size) {
      return new OptimizeAbility[size];
   }
}
