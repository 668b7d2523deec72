/*
 * Restores a LayoutApplyFrom from the constant name stored as a string in the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom;

public final class LayoutApplyFromCreator implements Parcelable.Creator<LayoutApplyFrom> {
    @Override
    public final LayoutApplyFrom createFromParcel(Parcel parcel) {
        // Enum.valueOf throws if the string is null or names no constant.
        return LayoutApplyFrom.valueOf(parcel.readString());
    }

    @Override
    public final LayoutApplyFrom[] newArray(int i) {
        return new LayoutApplyFrom[i];
    }
}
