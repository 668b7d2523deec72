/*
 * Parcelable creator that rebuilds an AddressItem from two strings read in order from a parcel,
 * and makes typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem;

public final class AddressItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The reads must follow the order in which the strings were written.
		return new AddressItem(parcel.readString(), parcel.readString());
	}

	@Override
	public final Object[] newArray(int i) {
		return new AddressItem[i];
	}
}
