/*
 * Parcelable creator for ProcessItem. createFromParcel leaves all reading to ProcessItem's Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.biz.wallet.network.model.ProcessItem;

public final class ProcessItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ProcessItem(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ProcessItem[i];
    }
}
