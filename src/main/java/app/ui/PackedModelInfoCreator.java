/*
 * Rebuilds a PackedModelInfo from a Parcel. An int flag of 0 means a null map; otherwise a count
 * follows, then that many key and value strings, read key first into an order-keeping
 * LinkedHashMap.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PackedModelInfo;

import java.util.LinkedHashMap;

public final class PackedModelInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        LinkedHashMap<String, String> linkedHashMap;
        if (in.readInt() == 0) {
            linkedHashMap = null;
        } else {
            int size = in.readInt();
            linkedHashMap = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                linkedHashMap.put(in.readString(), in.readString());
            }
        }
        return new PackedModelInfo(linkedHashMap);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PackedModelInfo[size];
    }
}
