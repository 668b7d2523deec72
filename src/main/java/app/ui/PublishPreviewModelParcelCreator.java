/*
 * Rebuilds a PublishPreviewModel from the single string read from a Parcel, and creates typed
 * arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel;

public final class PublishPreviewModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PublishPreviewModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // No marker comes before the string, and a string written as null stays null.
        return new PublishPreviewModel(parcel.readString());
    }
}
