/*
 * Rebuilds the add-yours collection list page data from a parcel by reading and discarding one int
 * and then returning a new default instance. newArray gives a typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tiktok.addyours.service.AddYoursServiceImpl;

public final class AddYoursCollectionListPageDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading the int moves the parcel position past it, even though its value is not used.
        parcel.readInt();
        return new AddYoursServiceImpl.AddYoursCollectionListPageData();
    }

    @Override
    public final Object[] newArray(int i) {
        return new AddYoursServiceImpl.AddYoursCollectionListPageData[i];
    }
}
