/*
 * Reads a MixEditingMaterialPayload from a Parcel: a count, that many item payloads, then three
 * ints and a flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.image.switchmode.payload.MixEditingMaterialItemPayload;
import com.ss.android.ugc.aweme.image.switchmode.payload.MixEditingMaterialPayload;

import java.util.ArrayList;

public final class MixEditingMaterialPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        ArrayList arrayList = new ArrayList(size);
        // A count of 0 gives an empty list; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        for (int i = 0; i != size; i++) {
            arrayList.add(MixEditingMaterialItemPayload.CREATOR.createFromParcel(parcel));
        }
        int firstInt = parcel.readInt();
        boolean flag = parcel.readInt() != 0;
        int secondInt = parcel.readInt();
        int thirdInt = parcel.readInt();
        // The constructor order differs from the read order: the flag read second is passed last,
        // and the list sits between the second and third ints.
        return new MixEditingMaterialPayload(firstInt, secondInt, arrayList, thirdInt, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MixEditingMaterialPayload[i];
    }
}
