/*
 * Parcelable creator that rebuilds a PlatformLinkInfo from three strings read in order, and makes
 * typed arrays for it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo;

public final class PlatformLinkInfoCreator implements Parcelable.Creator {
	@Override  // android.os.Parcelable$Creator
	public final Object createFromParcel(Parcel in) {
		// The reads must follow the order in which the three strings were written to the parcel.
		String firstValue = in.readString();
		String secondValue = in.readString();
		String thirdValue = in.readString();
		return new PlatformLinkInfo(firstValue, secondValue, thirdValue);
	}

	@Override  // android.os.Parcelable$Creator
	public final Object[] newArray(int size) {
		return new PlatformLinkInfo[size];
	}
}
