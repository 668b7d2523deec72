/*
 * Rebuilds a PdpPromotion from a Parcel whose only content is an optional list of parcelables,
 * read with PdpPromotion's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PdpPromotion;

import java.util.ArrayList;

public final class PdpPromotionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList list = null;
        // Flag 0 yields a null list; otherwise a count follows, e.g. 1,2 then two parcelables
        // gives a two-element list.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(parcel.readParcelable(PdpPromotion.class.getClassLoader()));
            }
            list = arrayList;
        }
        return new PdpPromotion(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PdpPromotion[i];
    }
}
