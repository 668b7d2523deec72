/*
 * Rebuilds DisplayTranslatedText objects from a Parcel by reading three strings in a fixed order,
 * and allocates typed arrays of them for the Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.DisplayTranslatedText;

public final class DisplayTranslatedTextCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The three reads must follow the order the strings were written in; a string written as
        // null comes back as null.
        return new DisplayTranslatedText(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DisplayTranslatedText[i];
    }
}
