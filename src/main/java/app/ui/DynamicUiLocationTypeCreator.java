/*
 * Restores a DynamicUiLocationType from a Parcel by its constant name. A null string, or a name
 * that matches no constant, makes valueOf throw.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicUiLocationType;

public final class DynamicUiLocationTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return DynamicUiLocationType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DynamicUiLocationType[size];
    }
}
