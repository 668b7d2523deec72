/*
 * Parcelable creator for EditorProCancelData. Reading consumes one int from the parcel without
 * using it and returns a new instance built by the no-argument constructor. newArray allocates a
 * typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData;

public final class EditorProCancelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        Parcelable cancelData = new EditorProCancelData();
        return cancelData;
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditorProCancelData[size];
    }
}
