/*
 * Rebuilds a GroupJoinResponse from a Parcel in this order: a mandatory list of check results, an
 * optional Long, four strings, an optional Integer, a string, another optional Integer, then an
 * optional string-to-string map. Each optional value has a leading int flag where 0 means null.
 * Each check result is read by GroupJoinCheckResult's own CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.fangroup.model.GroupJoinCheckResult;
import com.ss.android.ugc.aweme.fangroup.model.GroupJoinResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class GroupJoinResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        // The check-result list has no presence flag, so it is never null here; a count of 0 gives
        // an empty list.
        int i = parcel.readInt();
        ArrayList arrayList = new ArrayList(i);
        int i2 = 0;
        for (int i3 = 0; i3 != i; i3++) {
            arrayList.add(GroupJoinCheckResult.CREATOR.createFromParcel(parcel));
        }
        Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString5 = parcel.readString();
        Integer valueOf3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // A zero map flag returns early with a null map instead of an empty one.
        if (parcel.readInt() == 0) {
            num = valueOf3;
            return new GroupJoinResponse(arrayList, valueOf, readString, readString2, readString3, readString4, valueOf2, readString5, num, null);
        }
        int readInt = parcel.readInt();
        LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
        while (i2 != readInt) {
            // In each pair the key is read before the value. LinkedHashMap keeps the written
            // order, and a repeated key keeps its last value.
            linkedHashMap.put(parcel.readString(), parcel.readString());
            i2++;
        }
        num = valueOf3;
        return new GroupJoinResponse(arrayList, valueOf, readString, readString2, readString3, readString4, valueOf2, readString5, num, linkedHashMap);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GroupJoinResponse[i];
    }
}
