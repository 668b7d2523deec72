/*
 * Rebuilds a Controlled from a parcel by reading one nested parcelable, resolved with Controlled's
 * class loader, and passing it to the constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.tiktok.creationmodel.nano.core.Controlled;

public final class ControlledCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        return new Controlled(parcel.readParcelable(
                Controlled.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new Controlled[size];
    }
}
