/*
 * Rebuilds EffectPublishedExtraData from a Parcel and allocates typed arrays of it, as a
 * Parcelable.Creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.EffectPublishedExtraData;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;

public final class EffectPublishedExtraDataCreator implements Parcelable.Creator {

    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(final Parcel parcel) {

        // Fields are read as a string, a MobileEffect parcelable, then three strings; this order
        // must match how the data was written, and the MobileEffect is loaded with
        // EffectPublishedExtraData's class loader.
        return new EffectPublishedExtraData(parcel.readString(), (MobileEffect) parcel.readParcelable(EffectPublishedExtraData.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(final int size) {

        return new EffectPublishedExtraData[size];
    }

}
