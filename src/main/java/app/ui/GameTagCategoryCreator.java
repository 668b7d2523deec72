/*
 * Rebuilds GameTagCategory from a Parcel by reading an int and then a string, and allocates typed
 * arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.model.GameTagCategory;

public final class GameTagCategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The arguments are read left to right, so the int must come before the string in the
        // parcel.
        return new GameTagCategory(in.readInt(), in.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new GameTagCategory[i];
    }
}
