/*
 * Rebuilds an EditPostNewsAnchorChangeType from its name read from a parcel. valueOf throws when
 * the name is null or unknown.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.EditPostNewsAnchorChangeType;

public final class NewsAnchorChangeTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return EditPostNewsAnchorChangeType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditPostNewsAnchorChangeType[size];
    }
}
