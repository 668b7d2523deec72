/*
 * Rebuilds a CelebrationMediaData from a string, an int and a long read in that order, which must
 * match the writer, and makes typed arrays on request.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CelebrationMediaData;

public final class CelebrationMediaDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new CelebrationMediaData(
				parcel.readString(),
				parcel.readInt(),
				parcel.readLong()
		);
	}

	@Override
	public final Object[] newArray(int size) {
		return new CelebrationMediaData[size];
	}
}
