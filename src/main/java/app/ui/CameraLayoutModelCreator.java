/*
 * Rebuilds a CameraLayoutModel from a Parcel by reading eleven values in a fixed order and passing
 * them to its constructor in that same order. Each nullable object or list is preceded by an int
 * flag, where 0 means null; a list then carries an int count followed by that many elements. The
 * writer must emit exactly this sequence, because any mismatch shifts every later read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;
import com.ss.android.ugc.aweme.creative.model.record.LayoutPlayerType;

import java.util.ArrayList;

public final class CameraLayoutModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        ArrayList arrayList2;
        boolean z = true;
        // The leading boolean is stored as an int; any non-zero value reads as true.
        if (parcel.readInt() == 0) {
            z = false;
        }
        String readString = parcel.readString();
        LayoutApplyFrom layoutApplyFrom = parcel.readInt() == 0 ? null : (LayoutApplyFrom) LayoutApplyFrom.CREATOR.createFromParcel(parcel);
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                // Elements are read directly by LayoutMediaType's creator rather than by
                // readParcelable, so no class name precedes each one.
                arrayList.add(LayoutMediaType.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList2.add(LayoutMediaSource.CREATOR.createFromParcel(parcel));
            }
        }
        // createStringArrayList reads its own length, so no separate presence flag is read before
        // it.
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        ArrayList arrayList3 = null;
        if (parcel.readInt() != 0) {
            int readInt3 = parcel.readInt();
            arrayList3 = new ArrayList(readInt3);
            for (int i3 = 0; i3 != readInt3; i3++) {
                // readParcelable uses CameraLayoutModel's class loader; each element carries its
                // own class name and may be any Parcelable type.
                arrayList3.add(parcel.readParcelable(CameraLayoutModel.class.getClassLoader()));
            }
        }
        LayoutMediaType layoutMediaType = parcel.readInt() == 0 ? null : (LayoutMediaType) LayoutMediaType.CREATOR.createFromParcel(parcel);
        String readString2 = parcel.readString();
        LayoutPlayerType layoutPlayerType = parcel.readInt() == 0 ? null : (LayoutPlayerType) LayoutPlayerType.CREATOR.createFromParcel(parcel);
        ArrayList arrayList4 = null;
        if (parcel.readInt() != 0) {
            int readInt4 = parcel.readInt();
            arrayList4 = new ArrayList(readInt4);
            for (int i4 = 0; i4 != readInt4; i4++) {
                arrayList4.add(parcel.readParcelable(CameraLayoutModel.class.getClassLoader()));
            }
        }
        return new CameraLayoutModel(z, readString, layoutApplyFrom, arrayList, arrayList2, createStringArrayList, arrayList3, layoutMediaType, readString2, layoutPlayerType, arrayList4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a sized array for Parcelable array reads; its elements start as null.
        return new CameraLayoutModel[i];
    }
}
