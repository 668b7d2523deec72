/*
 * Rebuilds a DismissPanel by delegating to CreateQrGroupConfig's CREATOR, so its parcel layout is
 * exactly the nested config's two strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class DismissPanelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.CustomClick.DismissPanel(IMAiGroupShotConfig.CustomClick.DismissPanel.CreateQrGroupConfig.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.CustomClick.DismissPanel[i];
    }
}
