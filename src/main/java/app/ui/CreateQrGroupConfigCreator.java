/*
 * Rebuilds a CreateQrGroupConfig from a parcel by reading two strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class CreateQrGroupConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The strings go to the constructor in the order read, so the writer must write them in
        // that same order.
        return new IMAiGroupShotConfig.CustomClick.DismissPanel.CreateQrGroupConfig(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.CustomClick.DismissPanel.CreateQrGroupConfig[i];
    }
}
