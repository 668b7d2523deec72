/*
 * Rebuilds a MeasurementDimensionList from a Parcel: an optional list whose elements are read one
 * after another through MeasurementDimension.CREATOR, then an optional Boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDimension;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDimensionList;

import java.util.ArrayList;

public final class MeasurementDimensionListCreator implements Parcelable.Creator {

    // Nullable values are preceded by a non-zero int when present.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // The count comes before the elements; a negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i2 = 0; i2 != readInt; i2++) {
                arrayList.add(MeasurementDimension.CREATOR.createFromParcel(parcel));
            }
        }
        // Ints 1 then 0 give Boolean.FALSE, 1 then any non-zero give TRUE, and a lone 0 gives
        // null.
        Boolean bool = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        return new MeasurementDimensionList(arrayList, bool);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MeasurementDimensionList[i];
    }
}
