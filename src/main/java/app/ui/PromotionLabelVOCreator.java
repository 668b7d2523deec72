/*
 * Parcelable creator that rebuilds a PromotionLabelVO from two optional lists of serializable
 * labels, read one after the other.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO;

import java.util.ArrayList;

public final class PromotionLabelVOCreator implements Parcelable.Creator {
	@Override  // android.os.Parcelable$Creator
	public final Object createFromParcel(Parcel parcel) {
		ArrayList secondLabels = null;
		ArrayList firstLabels = null;
		// Each list is preceded by an int flag: 0 gives a null list, otherwise a count follows, so
		// flag 1 and count 2 reads two serializable items.
		if (parcel.readInt() != 0) {
			int firstCount = parcel.readInt();
			firstLabels = new ArrayList(firstCount);

			for (int i = 0; i != firstCount; ++i) {
				firstLabels.add(parcel.readSerializable());
			}

		}

		if (parcel.readInt() != 0) {
			int secondCount = parcel.readInt();
			secondLabels = new ArrayList(secondCount);

			for (int i = 0; i != secondCount; ++i) {
				secondLabels.add(parcel.readSerializable());
			}
		}

		return new PromotionLabelVO(firstLabels, secondLabels);
	}

	@Override  // android.os.Parcelable$Creator
	public final Object[] newArray(int size) {
		return new PromotionLabelVO[size];
	}
}
