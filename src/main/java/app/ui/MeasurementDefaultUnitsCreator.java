/*
 * Rebuilds a MeasurementDefaultUnits from a Parcel holding a single string, which may be null, and
 * creates typed arrays for the framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDefaultUnits;

public final class MeasurementDefaultUnitsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new MeasurementDefaultUnits(in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MeasurementDefaultUnits[size];
    }
}
