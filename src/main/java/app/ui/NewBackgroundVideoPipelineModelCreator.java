/*
 * Parcelable creator that builds a NewBackgroundVideoPipelineModel from two strings and a boolean.
 * The boolean travels as an int, where any nonzero value means true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.NewBackgroundVideoPipelineModel;

public final class NewBackgroundVideoPipelineModelCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        return new NewBackgroundVideoPipelineModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new NewBackgroundVideoPipelineModel[size];
    }
}
