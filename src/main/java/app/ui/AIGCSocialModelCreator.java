/*
 * Rebuilds an AIGCSocialModel from a Parcel by reading values in one fixed order: two optional
 * MentionDataItem lists, an optional Boolean, two strings, a third optional MentionDataItem list,
 * an optional InputBlock list, and two trailing strings. Each optional value is preceded by an int
 * flag where 0 means null. A present list then gives its length, followed by that many items, each
 * read by the element type's own CREATOR. A Parcel carries no field names, so this read order must
 * match the write side exactly.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;

public final class AIGCSocialModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        ArrayList arrayList2;
        ArrayList arrayList3;
        ArrayList arrayList4 = null;
        // Flag 0 yields null, which is distinct from an empty list. Otherwise the next int is the
        // count, so flag 1 with count 2 reads two MentionDataItem records.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList5 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList5.add(MentionDataItem.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList5;
        }
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int readInt2 = parcel.readInt();
            ArrayList arrayList6 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList6.add(MentionDataItem.CREATOR.createFromParcel(parcel));
            }
            arrayList2 = arrayList6;
        }
        // A nullable Boolean takes two ints: a presence flag, then a value where any nonzero int
        // is true.
        Boolean valueOf = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            arrayList3 = null;
        } else {
            int readInt3 = parcel.readInt();
            ArrayList arrayList7 = new ArrayList(readInt3);
            for (int i3 = 0; i3 != readInt3; i3++) {
                arrayList7.add(MentionDataItem.CREATOR.createFromParcel(parcel));
            }
            arrayList3 = arrayList7;
        }
        // The test is inverted compared with the earlier lists. arrayList4 already starts as null,
        // so a zero flag needs no else branch.
        if (parcel.readInt() != 0) {
            int readInt4 = parcel.readInt();
            arrayList4 = new ArrayList(readInt4);
            for (int i4 = 0; i4 != readInt4; i4++) {
                arrayList4.add(InputBlock.CREATOR.createFromParcel(parcel));
            }
        }
        // The last two strings are read inside the constructor call. Java evaluates arguments left
        // to right, so these reads come after the InputBlock list in the stream.
        return new AIGCSocialModel(arrayList, arrayList2, valueOf, readString, readString2, arrayList3, arrayList4, parcel.readString(), parcel.readString());
    }

    /**
     * Parcel uses this to size typed arrays, and every element starts as null.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGCSocialModel[i];
    }
}
