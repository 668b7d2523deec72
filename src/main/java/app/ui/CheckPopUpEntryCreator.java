/*
 * Rebuilds a CheckPopUpEntry from a Parcel. It reads the fields in a fixed order that must match
 * the order in which they were written, or later fields shift and read wrong values.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;

import java.util.ArrayList;

public final class CheckPopUpEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String firstText = parcel.readString();
        int hasNumber = parcel.readInt();
        ArrayList regions = null;
        // A nullable Integer is stored as a presence flag, and the value follows only when the
        // flag is non-zero.
        Integer number = hasNumber == 0 ? null : Integer.valueOf(parcel.readInt());
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        // The regions list has a presence flag, then a count, then that many Region records. A
        // zero flag leaves the list null, not empty.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            regions = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                regions.add(Region.CREATOR.createFromParcel(parcel));
            }
        }
        // Java evaluates arguments left to right, so the three trailing strings are read in
        // parameter order after the regions.
        return new CheckPopUpEntry(firstText, number, secondText, thirdText, regions, parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new CheckPopUpEntry[size];
    }
}
