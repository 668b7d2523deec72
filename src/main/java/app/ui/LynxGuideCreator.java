/*
 * Parcelable creator that rebuilds a LiveEffect.LynxGuide from one string read from the parcel and
 * allocates typed arrays for it. This read must match what LynxGuide writes to the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class LynxGuideCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new LiveEffect.LynxGuide(parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new LiveEffect.LynxGuide[size];
    }
}
