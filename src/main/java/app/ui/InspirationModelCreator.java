/*
 * Rebuilds an InspirationModel from a Parcel holding two lists of InspirationItemData. Each list
 * is written as an int count followed by that many items, and each item is read with the item
 * creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData;
import com.ss.android.ugc.aweme.creative.model.edit.InspirationModel;

import java.util.ArrayList;

public final class InspirationModelCreator implements Parcelable.Creator<InspirationModel> {
    @Override
    public InspirationModel createFromParcel(Parcel parcel) {
        // The count also sizes the list. With a count of 2, two items are read before the second
        // count is read. A negative count makes the ArrayList constructor throw.
        int l = parcel.readInt();
        ArrayList arrayList = new ArrayList(l);
        for (int i = 0; i != l; ++i) {
            arrayList.add(InspirationItemData.CREATOR.createFromParcel(parcel));
        }

        int secondCount = parcel.readInt();
        ArrayList secondList = new ArrayList(secondCount);
        for (int i = 0; i != secondCount; ++i) {
            secondList.add(InspirationItemData.CREATOR.createFromParcel(parcel));
        }

        return new InspirationModel(arrayList, secondList);
    }

    @Override
    public InspirationModel[] newArray(int size) {
        return new InspirationModel[size];
    }
}
