/*
 * Parcel creator that rebuilds a DistrictOptionViewItem from the single string read from the
 * parcel, which is null when a null was written; newArray allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictOptionViewItem;

public final class DistrictOptionViewItemCreator implements Parcelable.Creator {
    @Override
    public DistrictOptionViewItem createFromParcel(Parcel parcel) {
        String name = parcel.readString();
        return new DistrictOptionViewItem(name);
    }

    @Override
    public DistrictOptionViewItem[] newArray(int size) {
        return new DistrictOptionViewItem[size];
    }
}
