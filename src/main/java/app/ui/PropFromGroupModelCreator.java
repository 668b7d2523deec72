/*
 * Parcelable creator that rebuilds a PropFromGroupModel from four strings and makes typed arrays
 * of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;

public final class PropFromGroupModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The strings are read in a fixed order and passed to the constructor in that same order.
        // Changing the order would swap fields.
        String str1 = parcel.readString();
        String str2 = parcel.readString();
        String str3 = parcel.readString();
        String str4 = parcel.readString();

        return new PropFromGroupModel(str1, str2, str3, str4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PropFromGroupModel[i];
    }
}
