/*
 * Parcelable.Creator that rebuilds PromotionProperty from two strings read in order and allocates
 * PromotionProperty arrays of a requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.model.message.ext.PromotionProperty;

public final class PromotionPropertyCreator implements Parcelable.Creator<PromotionProperty> {
    @Override // android.os.Parcelable.Creator
    public final PromotionProperty createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the first string read becomes the first
        // constructor argument; the writer must use the same order.
        return new PromotionProperty(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final PromotionProperty[] newArray(int i) {
        return new PromotionProperty[i];
    }
}
