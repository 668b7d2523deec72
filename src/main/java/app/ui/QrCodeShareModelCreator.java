/*
 * Parcelable creator that rebuilds a QrCodeShareModel from a serialized QrCodeData in the parcel
 * and allocates typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareModel;

public final class QrCodeShareModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new QrCodeShareModel((QrCodeData) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new QrCodeShareModel[i];
    }
}
