/*
 * Rebuilds a CompatibleParams from a parcel by reading a single string, and allocates typed arrays
 * of it for array unmarshalling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CompatibleParams;

public final class CompatibleParamsCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new CompatibleParams(parcel.readString());
    }

    public final Object[] newArray(int i) {
        return new CompatibleParams[i];
    }
}
