/*
 * Rebuilds AggregationProsConsCardLandingPageNavArg objects from a Parcel for Android's Parcelable
 * machinery. The reads here must follow the exact order the object was written in: an entry count,
 * that many key and value pairs, then five strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.ui.AggregationProsConsCardLandingPageNavArg;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AggregationProsConsNavArgCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The map size is read first and also presizes the LinkedHashMap; a count of zero skips
        // the loop and yields an empty map.
        int size = parcel.readInt();
        Map<String, Object> extraParam = new LinkedHashMap<>(size);
        for (int i = 0; i != size; i++) {
            // Each key is read before its value, and values are resolved with the nav arg's class
            // loader so custom types stored in the map can be rebuilt.
            extraParam.put(parcel.readString(), parcel.readValue(AggregationProsConsCardLandingPageNavArg.class.getClassLoader()));
        }
        // The five strings go to the constructor in read order, so changing either the read order
        // or the parameter order misassigns them.
        return new AggregationProsConsCardLandingPageNavArg(
                extraParam,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new AggregationProsConsCardLandingPageNavArg[i];
    }
}
