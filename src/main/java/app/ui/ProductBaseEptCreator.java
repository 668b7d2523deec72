/*
 * Rebuilds a ProductBaseEpt from a Parcel: three strings, then an int flag where 0 gives a null
 * ProductPriceEpt and any other value reads one through its CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.service.vo.ProductBaseEpt;
import com.ss.android.ugc.aweme.ecommerce.service.vo.ProductPriceEpt;

public final class ProductBaseEptCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The three strings come before the flag, in the same order the writer produced them.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        return new ProductBaseEpt(readString, readString2, readString3, (ProductPriceEpt) (parcel.readInt() == 0 ? null : ProductPriceEpt.CREATOR.createFromParcel(parcel)));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ProductBaseEpt[i];
    }
}
