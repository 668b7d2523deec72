/*
 * Rebuilds a BaseResponseComponent from a Parcel by reading, in a fixed order, a TTL component, a
 * string list, a long and a counted run of string key/value pairs. That read order must match the
 * order in which the component was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.BaseResponseComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TTLComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class BaseResponseComponentCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      TTLComponent ttl = TTLComponent.CREATOR.createFromParcel(parcel);
      ArrayList<String> list = parcel.createStringArrayList();
      long value = parcel.readLong();
      int entryCount = parcel.readInt();
      // LinkedHashMap keeps pairs in parcel order; if a key repeats, the later value replaces the
      // earlier one.
      HashMap<String, String> map = new LinkedHashMap<>(entryCount);
      for (int i = 0; i != entryCount; i++) {
         map.put(parcel.readString(), parcel.readString());
      }
      return new BaseResponseComponent(ttl, list, value, map);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BaseResponseComponent[size];
   }
}
