/*
 * Rebuilds an IMAiGroupShotConfig from a parcel by reading its entry, its template config and its
 * contact select config as parcelables.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class GroupShotConfigCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        // The three reads must follow the order in which the values were written. Each read uses
        // the config's class loader to resolve the classes.
        return new IMAiGroupShotConfig((AIGroupShotEntry)parcel.readParcelable(IMAiGroupShotConfig.class.getClassLoader()), (IMAiGroupShotConfig.TemplateConfig)parcel.readParcelable(IMAiGroupShotConfig.class.getClassLoader()), (IMAiGroupShotConfig.ContactSelectConfig)parcel.readParcelable(IMAiGroupShotConfig.class.getClassLoader()));
    }

    public Object[] newArray(int size) {
        return new IMAiGroupShotConfig[size];
    }
}
