/*
 * Parcelable creator that rebuilds a CapCutTemplateMusic from one string read from the parcel, and
 * allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CapCutTemplateMusic;

public final class CapCutTemplateMusicCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        return new CapCutTemplateMusic(
                parcel.readString()
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new CapCutTemplateMusic[size];
    }
}
