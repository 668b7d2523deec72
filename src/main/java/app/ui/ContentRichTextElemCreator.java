/*
 * Rebuilds a ContentRichTextElem from a parcel: an optional integer, a string and an optional
 * nested popup, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentPopup;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ContentRichTextElem;

public final class ContentRichTextElemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		Integer num;
		ContentPopup popup;
		// Each optional value comes after an int flag: 0 means null, and any other value means the
		// value follows.
		if (parcel.readInt() == 0) {
			num = null;
		} else {
			num = Integer.valueOf(parcel.readInt());
		}
		String string2 = parcel.readString();
		if (parcel.readInt() == 0) {
			popup = null;
		} else {
			// The popup's own creator reads its fields from the same parcel position.
			popup = (ContentPopup) ContentPopup.CREATOR.createFromParcel(parcel);
		}
		return new ContentRichTextElem(num, string2, popup);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ContentRichTextElem[i];
	}
}
