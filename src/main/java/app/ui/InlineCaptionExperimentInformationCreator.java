/*
 * Parcelable creator that rebuilds an InlineCaptionExperimentInformation from one int read from
 * the parcel, and allocates typed arrays of it for newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.InlineCaptionExperimentInformation;

public final class InlineCaptionExperimentInformationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new InlineCaptionExperimentInformation(
                parcel.readInt()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new InlineCaptionExperimentInformation[size];
    }
}
