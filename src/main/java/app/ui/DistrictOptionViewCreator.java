/*
 * Rebuilds a DistrictOptionView from a Parcel by reading a presence flag, then a count, then that
 * many items, each through DistrictOptionViewItem.CREATOR; newArray only allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictOptionView;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictOptionViewItem;

import java.util.ArrayList;

public final class DistrictOptionViewCreator implements Parcelable.Creator {
    @Override
    public DistrictOptionView createFromParcel(Parcel parcel) {
        ArrayList list = null;
        // A zero flag means the list was absent, so DistrictOptionView receives null rather than
        // an empty list.
        if(parcel.readInt() != 0) {
            int i = parcel.readInt();
            list = new ArrayList(i);
            // Items are consumed in the order they were written; a count of 0 yields an empty,
            // non-null list.
            for(int j = 0; j != i; j++) {
                Parcelable.Creator<?> creator = DistrictOptionViewItem.CREATOR;
                Object data = creator.createFromParcel(parcel);
                list.add(data);
            }
        }
        return new DistrictOptionView(list);
    }


    @Override
    public DistrictOptionView[] newArray(int size) {
        return new DistrictOptionView[size];
    }
}
