/*
 * Rebuilds a ResolutionComponent from a parcel and allocates typed arrays for Android's Parcelable
 * framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

public final class ResolutionComponentCreator implements Parcelable.Creator<ResolutionComponent> {
    @Override // android.os.Parcelable.Creator
    public final ResolutionComponent createFromParcel(Parcel source) {
        // Java evaluates arguments left to right, so the first int read becomes the first
        // constructor argument. The reads must follow the order the two ints were written.
        return new ResolutionComponent(source.readInt(), source.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final ResolutionComponent[] newArray(int size) {
        return new ResolutionComponent[size];
    }
}
