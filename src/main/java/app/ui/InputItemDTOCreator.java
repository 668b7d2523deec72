/*
 * Rebuilds an InputItemDTO from a Parcel by reading eleven values in the fixed order the writer
 * used. The three boxed Integers, the Rule list and both maps are each preceded by an int flag,
 * where 0 means null. Collections then give an element count before their entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Rule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class InputItemDTOCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        Integer num2;
        ArrayList arrayList;
        Integer num3;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            num2 = null;
        } else {
            num2 = Integer.valueOf(parcel.readInt());
        }
        String readString4 = parcel.readString();
        if (parcel.readInt() == 0) {
            num3 = null;
        } else {
            num3 = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Rule.CREATOR.createFromParcel(parcel));
            }
        }
        String readString5 = parcel.readString();
        // LinkedHashMap keeps entries in the order they were written.
        LinkedHashMap linkedHashMap = null;
        if (parcel.readInt() == 0) {
            linkedHashMap = null;
        } else {
            int readInt2 = parcel.readInt();
            linkedHashMap = new LinkedHashMap(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                // Java evaluates put's arguments left to right, so the key string is read before
                // that entry's own LinkText flag. Example: count 2 with entry flags 1 and 0 yields
                // one LinkText and one null value, and a repeated key keeps the later value.
                linkedHashMap.put(parcel.readString(), parcel.readInt() == 0 ? null : LinkText.CREATOR.createFromParcel(parcel));
            }
        }
        LinkedHashMap linkedHashMap2;
        if (parcel.readInt() == 0) {
            linkedHashMap2 = null;
        } else {
            int readInt3 = parcel.readInt();
            linkedHashMap2 = new LinkedHashMap(readInt3);
            for (int i3 = 0; i3 != readInt3; i3++) {
                // Each entry is a key string followed by a value string, and a string written as
                // null reads back as null.
                linkedHashMap2.put(parcel.readString(), parcel.readString());
            }
        }
        return new InputItemDTO(readString, readString2, readString3, num, num2, readString4, num3, arrayList, readString5, linkedHashMap, linkedHashMap2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new InputItemDTO[i];
    }
}
