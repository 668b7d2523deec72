/*
 * Rebuilds an InspirationItemData from a Parcel by reading three strings in order: content, tab
 * name, then inspiration id. The writer must write them in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData;

public final class InspirationItemDataCreator implements Parcelable.Creator<InspirationItemData> {
    @Override
    public InspirationItemData createFromParcel(Parcel parcel) {

        String content = parcel.readString();
        String tabName = parcel.readString();
        String inspirationId = parcel.readString();

        return new InspirationItemData(content, tabName, inspirationId);
    }

    @Override
    public InspirationItemData[] newArray(int size) {
        return new InspirationItemData[size];
    }
}
