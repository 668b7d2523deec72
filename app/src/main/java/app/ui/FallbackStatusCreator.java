/*
 * Parcelable creator that restores a FallbackStatusComponent from its constant name, written as a
 * string, and builds typed arrays for it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;

public final class FallbackStatusCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        // valueOf throws IllegalArgumentException if the parcel string is not an exact constant
        // name.
        return FallbackStatusComponent.valueOf(source.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new FallbackStatusComponent[size];
    }
}
