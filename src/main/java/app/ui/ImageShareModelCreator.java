/*
 * Rebuilds a SearchImageShareModel from a Parcel: a serialized ImageData, an optional string map
 * and a final string, read in the writer's order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.share.SearchImageShareModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImageShareModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Serializable data = parcel.readSerializable();
        HashMap<String, String> readHashMap;
        // A leading int marks whether a map follows. With 0 the map is null and no size is read.
        // Any other value is followed by a size and that many key and value string pairs.
        if (parcel.readInt() == 0) {
            readHashMap = null;
        } else {
            int size = parcel.readInt();
            LinkedHashMap<String, String> map = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                map.put(parcel.readString(), parcel.readString());
            }
            readHashMap = map;
        }
        // The serialized value is cast to ImageData, so a non-null object of another type throws
        // ClassCastException here.
        return new SearchImageShareModel((ImageData) data, readHashMap, parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SearchImageShareModel[size];
    }
}
