/*
 * Rebuilds ExposeUserRight objects from a Parcel. It reads a string, a string, a parcelable Icon
 * and a string, in that order, which must match the order in which they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight;

public final class ExposeUserRightCreator implements Parcelable.Creator<ExposeUserRight> {
    @Override
    public final ExposeUserRight createFromParcel(Parcel parcel) {
        // Java evaluates the arguments left to right, so the three reads happen in parcel order;
        // ExposeUserRight's class loader is used to load the Icon class.
        return new ExposeUserRight(parcel.readString(), parcel.readString(), (Icon) parcel.readParcelable(ExposeUserRight.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final ExposeUserRight[] newArray(int i) {
        // Returns an array of length i whose elements are all null.
        return new ExposeUserRight[i];
    }
}
