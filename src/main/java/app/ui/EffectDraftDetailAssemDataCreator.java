/*
 * Parcelable creator that rebuilds EffectDraftDetailAssemData from one int read from the parcel
 * and allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssemData;

public final class EffectDraftDetailAssemDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads exactly one int, so the writing side must have written that same single int.
        return new EffectDraftDetailAssemData(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EffectDraftDetailAssemData[size];
    }
}
