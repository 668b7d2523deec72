/*
 * Parcelable creator that rebuilds a ReuseEffectTemplateInfo from two ints read in order, treating
 * any non-zero value as true and zero as false.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.ReuseEffectTemplateInfo;

public final class ReuseEffectTemplateInfoCreator implements Parcelable.Creator<ReuseEffectTemplateInfo> {
    @Override
    public final ReuseEffectTemplateInfo createFromParcel(Parcel parcel) {
        return new ReuseEffectTemplateInfo(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final ReuseEffectTemplateInfo[] newArray(int i) {
        return new ReuseEffectTemplateInfo[i];
    }
}
