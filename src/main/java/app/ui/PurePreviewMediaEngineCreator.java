/*
 * Parcelable creator that reads one int, discards it and returns a new PurePreviewMediaEngine.
 * newArray returns a typed array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine;

public final class PurePreviewMediaEngineCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value is read only to move past it in the parcel.
        parcel.readInt();
        return new PurePreviewMediaEngine();
    }

    @Override
    public final Object[] newArray(int i) {
        return new PurePreviewMediaEngine[i];
    }
}
