/*
 * Parcelable creator that rebuilds MobileEffectsModel2 in two steps. It first reads a
 * count-prefixed list of UploadableMobileEffect2 records. It then reads a count-prefixed map of
 * string keys to MobileEffectsModelExtraValue entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.MobileEffectsModel2;
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModelExtraValue;
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MobileEffectsModel2Creator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MobileEffectsModel2[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // There is no null marker, so the effect list is always created, and it is empty when the
        // count is 0.
        int effectCount = parcel.readInt();
        ArrayList effects = new ArrayList(effectCount);
        int i = 0;
        while (i != effectCount) {
            effects.add(UploadableMobileEffect2.CREATOR.createFromParcel(parcel));
            i++;
        }
        int extraCount = parcel.readInt();
        // The LinkedHashMap keeps entries in parcel order. A repeated key keeps its first position
        // but takes the later value.
        LinkedHashMap extras = new LinkedHashMap(extraCount);
        int j = 0;
        while (j != extraCount) {
            // Within each entry, the key string is read before its value.
            extras.put(parcel.readString(), MobileEffectsModelExtraValue.CREATOR.createFromParcel(parcel));
            j++;
        }
        return new MobileEffectsModel2(effects, extras);
    }
}
