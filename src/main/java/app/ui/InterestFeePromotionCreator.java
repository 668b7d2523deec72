/*
 * Rebuilds an InterestFeePromotion from a Parcel as three strings, an optional DiscountInfo list
 * and one final string, read in the order the constructor arguments appear.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DiscountInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion;

import java.util.ArrayList;

public final class InterestFeePromotionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The list is read only when its int flag is non-zero; a flag of 0 leaves it null rather
        // than empty.
        return new InterestFeePromotion(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : readDiscountInfoList(parcel), parcel.readString());
    }

    // Reads a size-prefixed list of DiscountInfo entries.
    private static ArrayList readDiscountInfoList(Parcel parcel) {
        // The count follows the flag and that many DiscountInfo entries come after it; a count of
        // 0 gives an empty list.
        int size = parcel.readInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            list.add(DiscountInfo.CREATOR.createFromParcel(parcel));
        }
        return list;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new InterestFeePromotion[i];
    }
}
