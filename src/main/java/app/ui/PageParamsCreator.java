/*
 * Recreates optin page params from a Parcel: three strings, a long, another string, then a counted
 * list of string key and value pairs read into a HashMap.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;

import java.util.HashMap;

public final class PageParamsCreator implements Parcelable.Creator<PcsServicePlusOptinPageParams> {
   @Override
   public final PcsServicePlusOptinPageParams createFromParcel(Parcel parcel) {
      String first = parcel.readString();
      String second = parcel.readString();
      String third = parcel.readString();
      long longValue = parcel.readLong();
      String fourth = parcel.readString();
      // Parcel reads are positional, so this sequence must match the order the params were written
      // in exactly, or every later field shifts.
      int count = parcel.readInt();
      // A negative count makes the HashMap constructor throw; zero gives an empty map, and a
      // repeated key keeps its last value.
      HashMap<String, String> map = new HashMap<>(count);

      for (int i = 0; i != count; ++i) {
         String key = parcel.readString();
         String value = parcel.readString();
         map.put(key, value);
      }

      return new PcsServicePlusOptinPageParams(first, second, third, longValue, fourth, map);
   }

   @Override
   public final PcsServicePlusOptinPageParams[] newArray(int size) {
      return new PcsServicePlusOptinPageParams[size];
   }
}
