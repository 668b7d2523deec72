/*
 * Parcelable creator that consumes one int from the parcel and returns a new EditorProResultData
 * without using that value; newArray sizes a typed result array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.editorpro.model.EditorProResultData;

public final class EditorProResultDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return new EditorProResultData();
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditorProResultData[size];
    }
}
