/*
 * Rebuilds a Container from a Parcel by reading two strings in order; the read order must match
 * the order in which they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Container;

/**
 * Parcelable.Creator for Container.
 */
public final class ContainerCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Container(parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        // The returned array has the requested size, with every slot null.
        return new Container[size];
    }
}
