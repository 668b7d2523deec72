/*
 * Rebuilds a PromotionExtraInfo from a Parcel, reading in written order an optional LinkRichText
 * list, an optional DeductibleVoucherReminder, an optional Integer, then a string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DeductibleVoucherReminder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionExtraInfo;

import java.util.ArrayList;

public final class PromotionExtraInfoCreator implements Parcelable.Creator<PromotionExtraInfo> {
    @Override // android.os.Parcelable.Creator
    public final PromotionExtraInfo createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        // A nonzero int marks the list as present and a count follows; zero leaves it null, so a
        // null list and an empty one stay distinct.
        if (parcel.readInt() != 0) {
            int i = parcel.readInt();
            arrayList = new ArrayList(i);
            for (int i2 = 0; i2 != i; i2++) {
                arrayList.add(LinkRichText.CREATOR.createFromParcel(parcel));
            }
        }
        // Each optional value is preceded by a presence int: for example, 1 then 5 yields Integer
        // 5, while 0 yields null and no value is read.
        return new PromotionExtraInfo(arrayList, parcel.readInt() == 0 ? null : DeductibleVoucherReminder.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final PromotionExtraInfo[] newArray(int i) {
        return new PromotionExtraInfo[i];
    }
}
