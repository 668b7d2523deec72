/*
 * Rebuilds PopUpButtonExtraInfo objects from a Parcel, reading values in a fixed order that must
 * match how they were written. Each optional value is preceded by an int flag, where zero means
 * null. Lists and maps also put an int count before their elements.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DetailsInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PopUpButtonExtraInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PopUpButtonExtraInfo[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        LinkedHashMap linkedHashMap;
        Boolean valueOf;
        // Any mismatch with the writer's order shifts every later read, so fields must be read in
        // exactly this sequence.
        int readInt2 = parcel.readInt();
        VoucherInfo voucherInfo = null;
        if (readInt2 == 0) {
            voucherInfo = null;
        } else {
            voucherInfo = (VoucherInfo) VoucherInfo.CREATOR.createFromParcel(parcel);
        }
        BasicPopUp basicPopUp = parcel.readInt() == 0 ? null : (BasicPopUp) BasicPopUp.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        int readInt3 = parcel.readInt();
        ArrayList arrayList = null;
        if (readInt3 == 0) {
            arrayList = null;
        } else {
            // With flag 1 and count 2, two scenes are read. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            int readInt4 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt4);
            for (int i = 0; i != readInt4; i++) {
                arrayList2.add(NextRequestScene.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList2;
        }
        if (parcel.readInt() == 0) {
            linkedHashMap = null;
        } else {
            int readInt5 = parcel.readInt();
            // Keys and values alternate as strings. Insertion order is kept, and a repeated key
            // keeps the last value read.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(readInt5);
            int i2 = 0;
            while (i2 != readInt5) {
                linkedHashMap2.put(parcel.readString(), parcel.readString());
                i2++;
            }
            linkedHashMap = linkedHashMap2;
        }
        DetailsInfo detailsInfo = parcel.readInt() == 0 ? null : (DetailsInfo) DetailsInfo.CREATOR.createFromParcel(parcel);
        // A present value takes two ints (flag, then value); flag 0 consumes only one int.
        Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        if (parcel.readInt() != 0) {
            // The boolean is stored as an int: any non-zero value is true, so 2 reads as true.
            valueOf = Boolean.valueOf(parcel.readInt() != 0);
        } else {
            valueOf = null;
        }
        // The trailing string is read here, after every other field, as the last constructor
        // argument.
        return new PopUpButtonExtraInfo(voucherInfo, basicPopUp, readString, arrayList, linkedHashMap, detailsInfo, valueOf2, valueOf, parcel.readString());
    }
}
