/*
 * Rebuilds LocateDistrictData from a Parcel: an optional District, then an optional list of Error
 * values. Each is preceded by an int flag, where zero means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictData;

import java.util.ArrayList;
import java.util.List;

public final class LocateDistrictDataCreator implements Parcelable.Creator<LocateDistrictData> {

    @Override
    public final LocateDistrictData createFromParcel(Parcel parcel) {
        District district = null;
        // Parcel data is read strictly in order, so this sequence must match the order the data
        // was written in, or every later field is misread.
        if (parcel.readInt() != 0) {
            district = (District) District.CREATOR.createFromParcel(parcel);
        }

        List<com.ss.android.ugc.aweme.ecommerce.base.address.dto.Error> errors = null;
        if (parcel.readInt() != 0) {
            // For a list of size 2, the reads are: flag, the size 2, then two Error records. A
            // size of 0 gives an empty list, not null.
            int size = parcel.readInt();
            errors = new ArrayList<>(size);

            for (int i = 0; i != size; i++) {
                errors.add((com.ss.android.ugc.aweme.ecommerce.base.address.dto.Error)
                        com.ss.android.ugc.aweme.ecommerce.base.address.dto.Error.CREATOR.createFromParcel(parcel));
            }
        }

        return new LocateDistrictData(district, errors);
    }

    @Override
    public final LocateDistrictData[] newArray(int size) {
        return new LocateDistrictData[size];
    }
}
