/*
 * Rebuilds a ProductPriceV2 from a Parcel by reading an int, three optional price objects, a
 * string, an optional Boolean and a final string, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SinglePriceItem;

public final class ProductPriceV2Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Argument order is read order; each optional object or Boolean first reads a presence
        // int, where 0 gives null.
        return new ProductPriceV2(in.readInt(), in.readInt() == 0 ? null : SinglePriceItem.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : RangePrice.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : SinglePriceItem.CREATOR.createFromParcel(in), in.readString(), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProductPriceV2[size];
    }
}
