/*
 * Parcelable creator that rebuilds an AvatarDuoTaskStatusComponent from a parcel by reading one
 * string and looking it up with valueOf, so the writer must have stored that name.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent;

public final class AvatarDuoTaskStatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new AvatarDuoTaskStatusComponent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return AvatarDuoTaskStatusComponent.valueOf(parcel.readString());
    }
}
