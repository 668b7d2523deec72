/*
 * Rebuilds a NetworkResponse from a Parcel by reading, in fixed order, the data value, an optional
 * Integer code, a boolean, an optional DebugResult and a second boolean; newArray supplies typed
 * arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.DebugResult;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;

public final class NetworkResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object data = parcel.readValue(NetworkResponse.class.getClassLoader());
        Integer code;
        if (parcel.readInt() != 0) {
            code = Integer.valueOf(parcel.readInt());
        } else {
            code = null;
        }
        // Java evaluates these arguments left to right, so the reads keep the parcel's order, and
        // each optional field is preceded by an int where nonzero means present.
        return new NetworkResponse(data, code,
                                   parcel.readInt() != 0,
                                   ((parcel.readInt() == 0) ? null : DebugResult.CREATOR.createFromParcel(parcel)),
                                   parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NetworkResponse[size];
    }
}
