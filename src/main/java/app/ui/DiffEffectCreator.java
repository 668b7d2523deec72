/*
 * Rebuilds a DiffEffect from a Parcel by reading two UrlModel parcelables and then a string,
 * loading both parcelables through DiffEffect's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.ugc.effectplatform.model.DiffEffect;

public final class DiffEffectCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        ClassLoader classLoader = DiffEffect.class.getClassLoader();
        Parcelable parcelable = in.readParcelable(classLoader);
        ClassLoader classLoader2 = DiffEffect.class.getClassLoader();
        // The read order, first UrlModel, second UrlModel, then the string, must match the order
        // they were written; any change shifts every later field.
        return new DiffEffect((UrlModel) parcelable, (UrlModel) in.readParcelable(classLoader2), in.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DiffEffect[i];
    }
}
