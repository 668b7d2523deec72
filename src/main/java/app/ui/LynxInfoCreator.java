/*
 * Rebuilds a LynxInfo from a Parcel as two strings; Java evaluates arguments left to right, so the
 * first string read becomes the first constructor argument.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxInfo;

public final class LynxInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new LynxInfo(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LynxInfo[size];
    }
}
