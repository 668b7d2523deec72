/*
 * Rebuilds an AISelfScanFaceModel from a Parcel by reading two ints in order and turning each into
 * a boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AISelfScanFaceModel;

public final class AISelfScanFaceModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AISelfScanFaceModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Nonzero means true; arguments are evaluated left to right, so the first int written
        // fills the first flag.
        return new AISelfScanFaceModel(parcel.readInt() != 0, parcel.readInt() != 0);
    }
}
