/*
 * Rebuilds a HintViewInfo from a Parcel. It reads an Icon and an ECRichText as generic parcelables
 * using HintViewInfo's class loader, then an optional list of Button items decoded by
 * Button.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.Button;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.HintViewInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class HintViewInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Icon icon = (Icon) parcel.readParcelable(HintViewInfo.class.getClassLoader());
        ECRichText eCRichText = (ECRichText) parcel.readParcelable(HintViewInfo.class.getClassLoader());
        ArrayList arrayList = null;
        // A non-zero flag means a list follows: buttonCount, then that many buttons. A zero flag
        // leaves the list null rather than empty.
        if (parcel.readInt() != 0) {
            int buttonCount = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(buttonCount);
            int i = 0;
            while (i != buttonCount) {
                arrayList2.add(Button.CREATOR.createFromParcel(parcel));
                i++;
            }
            arrayList = arrayList2;
        }
        return new HintViewInfo(icon, eCRichText, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintViewInfo[i];
    }
}
