/*
 * Rebuilds a PromotionEntrance from a Parcel by reading its fields in a fixed order: three
 * strings, two nullable ints, three strings, a nullable boolean, a nullable list of RelateProduct,
 * a nullable banner info and a final string. The read order must match the writer exactly, since
 * each nullable value is preceded by a presence int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBannerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RelateProduct;

import java.util.ArrayList;

public final class PromotionEntranceCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        ArrayList arrayList;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        Integer num = null;
        // Presence flag 0 means null with nothing following; e.g. ints 1 then 7 give 7.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        if (parcel.readInt() != 0) {
            num = Integer.valueOf(parcel.readInt());
        }
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        // After a non-zero presence flag, a second int decodes as true when non-zero.
        Boolean bool = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            while (i != readInt) {
                arrayList2.add(RelateProduct.CREATOR.createFromParcel(parcel));
                i++;
            }
            arrayList = arrayList2;
        }
        // Arguments evaluate left to right, so the banner flag and banner are read before the
        // final string.
        return new PromotionEntrance(readString, readString2, readString3, valueOf, num, readString4, readString5, readString6, bool, arrayList, (EntranceBannerInfo) (parcel.readInt() == 0 ? null : EntranceBannerInfo.CREATOR.createFromParcel(parcel)), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PromotionEntrance[i];
    }
}
