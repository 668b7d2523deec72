/*
 * Rebuilds EffectDoneInitState objects from a Parcel and allocates typed arrays of them, as the
 * Parcelable.Creator for that type.
 */
package app.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState;

public final class EffectDoneInitStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {

        // Reads two strings, a serialized UrlModel and a Uri, in that order, which must match how
        // the object was written; the Uri is loaded with EffectDoneInitState's class loader.
        return new EffectDoneInitState(parcel.readString(), parcel.readString(), (UrlModel) parcel.readSerializable(), (Uri) parcel.readParcelable(EffectDoneInitState.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(final int size) {

        return new EffectDoneInitState[size];
    }

}
