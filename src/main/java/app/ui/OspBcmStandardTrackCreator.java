/*
 * Rebuilds BcmStandardTrack objects from a Parcel by reading two optional string-to-string maps,
 * each preceded by a presence int, and passing both to the constructor. It uses the same layout as
 * BCMStandardTrackCreator but targets the osp repository DTO.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BcmStandardTrack;

import java.util.LinkedHashMap;

public final class OspBcmStandardTrackCreator implements Parcelable.Creator<BcmStandardTrack> {
    @Override
    public BcmStandardTrack createFromParcel(Parcel parcel) {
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
            // Keys and values alternate, so count 1 then k, v yields {k=v}; a repeated key keeps
            // its last value, and the LinkedHashMap keeps read order.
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
        return new BcmStandardTrack((java.util.Map<String ,String>) m, (java.util.Map<String ,String>) m2);
    }

    @Override
    public BcmStandardTrack[] newArray(int n) {
        return new BcmStandardTrack[n];
    }
}
