/*
 * Parcelable creator that rebuilds a CommonWebShareModel from a parcel holding one serialized
 * WebShareInfo, and makes typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.protocol.sharepackage.CommonWebShareModel;
import com.ss.android.ugc.aweme.web.share.model.WebShareInfo;

public final class CommonWebShareModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel's next Serializable must be a WebShareInfo; any other type makes the cast
        // throw ClassCastException.
        return new CommonWebShareModel((WebShareInfo) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new CommonWebShareModel[i];
    }
}
