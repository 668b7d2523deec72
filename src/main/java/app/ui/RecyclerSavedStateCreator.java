/*
 * Parcelable creator that rebuilds RecyclerView.SavedState from a Parcel and allocates typed
 * arrays for unparcelling lists of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel p, ClassLoader c) {
        return new RecyclerView.SavedState(p, c);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Without a supplied class loader, null is passed to the SavedState constructor.
        return new RecyclerView.SavedState(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array has the concrete SavedState type, so callers can cast it to
        // RecyclerView.SavedState[].
        return new RecyclerView.SavedState[size];
    }
}
