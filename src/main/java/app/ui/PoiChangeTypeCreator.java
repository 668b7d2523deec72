/*
 * Rebuilds an EditPostPoiChangeType from its name read from a parcel. valueOf throws when the name
 * is null or unknown.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.EditPostPoiChangeType;

public final class PoiChangeTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return EditPostPoiChangeType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditPostPoiChangeType[size];
    }
}
