/*
 * Parcelable creator that rebuilds a BundleSkuDescriptorEvent from a Parcel and allocates typed
 * arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundleSkuDescriptorEvent;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.SkuDescriptor;

public final class BundleSkuDescriptorEventCreator implements Parcelable.Creator<BundleSkuDescriptorEvent> {
    @Override
    public final BundleSkuDescriptorEvent[] newArray(int size) {
        return new BundleSkuDescriptorEvent[size];
    }

    @Override
    public final BundleSkuDescriptorEvent createFromParcel(Parcel parcel) {
        // Arguments are read left to right: a presence flag, then the SkuDescriptor through its
        // own CREATOR only when that flag is non-zero, then an int in which any non-zero value
        // means true.
        return new BundleSkuDescriptorEvent((SkuDescriptor) (parcel.readInt() == 0 ? null : SkuDescriptor.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0);
    }
}
