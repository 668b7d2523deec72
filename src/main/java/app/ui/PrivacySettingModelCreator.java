/*
 * Parcelable creator that rebuilds PrivacySettingModel from four ints, a flag, an optional
 * CMPreviewInfo and a nested AIGCInfo. These are followed by a flag, a nested ContentCheckInfo, a
 * string, an int, a string and a string list.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AIGCInfo;
import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo;
import com.ss.android.ugc.aweme.creative.model.ContentCheckInfo;
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;

public final class PrivacySettingModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PrivacySettingModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, which matches the parcel read order. Only
        // CMPreviewInfo has a null marker; AIGCInfo and ContentCheckInfo are always read through
        // their creators.
        return new PrivacySettingModel(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, (CMPreviewInfo) (parcel.readInt() == 0 ? null : CMPreviewInfo.CREATOR.createFromParcel(parcel)), AIGCInfo.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, ContentCheckInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.createStringArrayList());
    }
}
