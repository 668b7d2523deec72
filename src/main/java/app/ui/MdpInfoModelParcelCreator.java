/*
 * Rebuilds an MdpInfoModel from one int read from a Parcel, with any nonzero value meaning true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.MdpInfoModel;

public final class MdpInfoModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new MdpInfoModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only an exact zero yields false.
        return new MdpInfoModel(parcel.readInt() != 0);
    }
}
