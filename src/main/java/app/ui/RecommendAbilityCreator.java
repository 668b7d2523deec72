/*
 * Rebuilds a RecommendAbility from a Parcel in a fixed order: two int-encoded flags, an int, a
 * string, then an optional string-to-boolean map. Parcel fields carry no names, so the writing
 * side must use exactly this order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.powerlist.debug.RecommendAbility;

import java.util.LinkedHashMap;

public final class RecommendAbilityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag;
        boolean secondFlag = false;
        // Any nonzero int reads as true and only 0 as false.
        if (parcel.readInt() != 0) {
            firstFlag = true;
        } else {
            firstFlag = false;
        }
        if (parcel.readInt() != 0) {
            secondFlag = true;
        }
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        LinkedHashMap linkedHashMap = null;
        // A zero marker means the map was null and no size follows. Otherwise a size and that many
        // key and int pairs follow, so 1, 2, "a", 1, "b", 0 gives {a=true, b=false} in that order.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            linkedHashMap = new LinkedHashMap(size);
            int i = 0;
            while (i != size) {
                linkedHashMap.put(parcel.readString(), Boolean.valueOf(parcel.readInt() != 0));
                i++;
            }
        }
        return new RecommendAbility(firstFlag, secondFlag, readInt, readString, linkedHashMap);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RecommendAbility[i];
    }
}
