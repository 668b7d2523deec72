/*
 * Rebuilds a BrandInfo from a Parcel by reading in a fixed order: the logo string, an int presence
 * flag, then a count followed by that many parcelables. Parcel reads are positional, so the
 * writing side must use exactly this order and these types.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo;

import java.util.ArrayList;

public final class BrandInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String brandLogo = parcel.readString();
        ArrayList brandMetricInfoList;
        // A zero flag marks a null list.
        if (parcel.readInt() == 0) {
            brandMetricInfoList = null;
        } else {
            // A count of zero gives an empty, non-null list, which is a different result from the
            // null case.
            int count = parcel.readInt();
            brandMetricInfoList = new ArrayList<>(count);
            for (int index = 0; index != count; index++) {
                // Each element is read with BrandInfo's class loader.
                brandMetricInfoList.add(parcel.readParcelable(BrandInfo.class.getClassLoader()));
            }
        }
        return new BrandInfo(brandLogo, brandMetricInfoList);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed BrandInfo array, as the Parcelable.Creator contract requires.
        return new BrandInfo[size];
    }
}
