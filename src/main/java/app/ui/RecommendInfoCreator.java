/*
 * Rebuilds a RecommendInfo from a Parcel by reading fields in a fixed order: an optional product
 * list, a string, an optional string map, then two more strings. The reads must follow the order
 * in which the data was written, because a Parcel carries no field names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RecommendInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        int i = 0;
        // A leading 0 marks a null list; any other value is followed by the element count.
        // Example: the values 1 and 2 are followed by two ProductBase records.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            int i2 = 0;
            while (i2 != readInt) {
                arrayList.add(ProductBase.CREATOR.createFromParcel(parcel));
                i2++;
            }
        }
        String readString = parcel.readString();
        LinkedHashMap linkedHashMap = null;
        // The map uses the same flag-and-count scheme, with each entry read as a key string and
        // then a value string; LinkedHashMap keeps the written order.
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            linkedHashMap = new LinkedHashMap(readInt2);
            while (i != readInt2) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
                i++;
            }
        }
        // The two trailing strings are read as arguments, left to right, after the map.
        return new RecommendInfo(arrayList, readString, linkedHashMap, parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecommendInfo[i];
    }
}
