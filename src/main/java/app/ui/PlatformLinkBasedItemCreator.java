/*
 * Rebuilds a PlatformLinkBasedItem from three strings read in order. The writing side must write
 * them in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.model.PlatformLinkBasedItem;

public final class PlatformLinkBasedItemCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PlatformLinkBasedItem(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlatformLinkBasedItem[size];
    }
}
