/*
 * Rebuilds a SearchImageLandingPageNavArg from a Parcel, reading its values in the same order the
 * writer wrote them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingPageNavArg;

import java.util.LinkedHashMap;

public final class ImageLandingPageNavArgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A count prefix gives the map size. The loop then reads that many key and value strings
        // in pairs, and the LinkedHashMap keeps their order.
        int size = parcel.readInt();
        LinkedHashMap<String, String> map = new LinkedHashMap<>(size);
        for (int i = 0; i != size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        // Each nullable Boolean takes a marker int: 0 means null and nothing more is read.
        // Otherwise the next int is nonzero for true, so the pair 1,0 decodes as false.
        return new SearchImageLandingPageNavArg(map, parcel.readString(), parcel.readInt(), (ImageLandingSource) parcel.readSerializable(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SearchImageLandingPageNavArg[size];
    }
}
