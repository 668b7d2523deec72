/*
 * Rebuilds BCMStandardTrack objects from a Parcel by reading two optional string-to-string maps in
 * a fixed order and passing both to the constructor. Each map is preceded by a presence int, and
 * newArray supplies the typed array the Parcelable machinery asks for.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BCMStandardTrack;

import java.util.LinkedHashMap;

public final class BCMStandardTrackCreator implements Parcelable.Creator<BCMStandardTrack> {
    @Override
    public BCMStandardTrack createFromParcel(Parcel parcel) {
        LinkedHashMap m;
        LinkedHashMap m2 = null;
        int n = parcel.readInt();

        // A zero presence int makes the map null; otherwise a count follows, used as the initial
        // capacity, then that many pairs.
        if (n == 0) {
            m = null;
        } else {
            final int n2 = parcel.readInt();
            m = new LinkedHashMap(n2);
            // Keys and values alternate, so count 2 then a, b, c, d yields {a=b, c=d} in insertion
            // order; a repeated key keeps its last value.
            for (int n3 = 0; n3 != n2; ++n3) {
                m.put(parcel.readString(), parcel.readString());
            }
        }
        if (parcel.readInt() != 0) {
            final int n4 = parcel.readInt();
            m2 = new LinkedHashMap(n4);
            for (int n5 = 0; n5 != n4; ++n5) {
                m2.put(parcel.readString(), parcel.readString());
            }
        }
        return new BCMStandardTrack((java.util.Map<String ,String>) m, (java.util.Map<String ,String>) m2);
    }

    @Override
    public BCMStandardTrack[] newArray(int n) {
        return new BCMStandardTrack[n];
    }
}
