/*
 * Rebuilds a PDPBenefitInfo from a parcel by reading fields in a fixed order, each nullable field
 * preceded by an int flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitItem;

public final class PDPBenefitInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PDPBenefitInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num = null;
        // A zero flag means null and no value follows; example ints 1, 5, 0 give first 5 and
        // second null.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        if (parcel.readInt() != 0) {
            num = Integer.valueOf(parcel.readInt());
        }
        // Java evaluates the arguments left to right, so the two items, then the string, are read
        // in the order written.
        return new PDPBenefitInfo(valueOf, num, (PDPBenefitItem) (parcel.readInt() == 0 ? null : PDPBenefitItem.CREATOR.createFromParcel(parcel)), (PDPBenefitItem) (parcel.readInt() == 0 ? null : PDPBenefitItem.CREATOR.createFromParcel(parcel)), parcel.readString());
    }
}
