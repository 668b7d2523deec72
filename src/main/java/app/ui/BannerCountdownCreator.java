/*
 * Parcelable.Creator that rebuilds a BannerCountdown by reading a Parcel in a fixed order. The
 * order is a type int, start and end longs, an optional CommonColor, a boolean stored as an int,
 * an optional list of CountdownUiTypeConfig, and two optional longs. The reads must mirror the
 * writing side exactly, or every later field is misread.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerCountdown;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CountdownUiTypeConfig;

import java.util.ArrayList;

public final class BannerCountdownCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int type = parcel.readInt();
      long startTime = parcel.readLong();
      long endTime = parcel.readLong();
      CommonColor color;
      // Each optional value is preceded by an int marker. 0 means null and no payload follows; any
      // other value means the payload comes next.
      if(parcel.readInt() == 0) {
         color = null;
      } else {
         color = (CommonColor)CommonColor.CREATOR.createFromParcel(parcel);
      }

      boolean flag;
      // Any non-zero int reads as true, not just 1.
      if(parcel.readInt() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      ArrayList uiTypeConfigs;
      if(parcel.readInt() == 0) {
         uiTypeConfigs = null;
      } else {
         int count = parcel.readInt();

         // The list is presized to the stored count and filled by counting down, so a count of 3
         // reads exactly three configs.
         for(uiTypeConfigs = new ArrayList(count); count != 0; --count) {
            uiTypeConfigs.add(CountdownUiTypeConfig.CREATOR.createFromParcel(parcel));
         }
      }

      Long firstOptional;
      // The two optional longs use the same marker scheme and are boxed, so absence stays null
      // rather than becoming 0.
      if(parcel.readInt() == 0) {
         firstOptional = null;
      } else {
         firstOptional = Long.valueOf(parcel.readLong());
      }

      Long secondOptional;
      if(parcel.readInt() == 0) {
         secondOptional = null;
      } else {
         secondOptional = Long.valueOf(parcel.readLong());
      }

      return new BannerCountdown(type, startTime, endTime, color, flag, uiTypeConfigs, firstOptional, secondOptional);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a BannerCountdown array of the requested length with every slot null.
      return new BannerCountdown[size];
   }
}
