/*
 * Rebuilds BaseAMERouterData from a parcel. One int is consumed so the parcel's read position
 * moves past it, but no field of the result is set from it. newArray supplies typed arrays for the
 * platform.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.BaseAMERouterData;

/**
 * Creator for BaseAMERouterData
 */
public final class BaseAMERouterDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value is read and discarded
        parcel.readInt();
        return new BaseAMERouterData();
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseAMERouterData[size];
    }
}
