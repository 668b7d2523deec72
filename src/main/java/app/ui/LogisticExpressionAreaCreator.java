/*
 * Rebuilds a LogisticExpressionArea from a Parcel by reading a rich text, an optional list, a
 * second rich text, optional extra info, an icon, an optional Boolean, an optional PudoServiceList
 * and a last icon, in exactly the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.PudoServiceList;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class LogisticExpressionAreaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ECRichText eCRichText = (ECRichText) parcel.readParcelable(LogisticExpressionArea.class.getClassLoader());
        ArrayList list = null;
        // A nonzero flag is followed by the element count; a flag of 0 leaves the list null, not
        // empty, so null and empty stay distinct.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(parcel.readParcelable(LogisticExpressionArea.class.getClassLoader()));
            }
            list = arrayList;
        }
        // Arguments are evaluated left to right, so reads happen in argument order; the Boolean
        // takes a presence flag then a value, e.g. 1,0 gives FALSE and a lone 0 gives null.
        return new LogisticExpressionArea(eCRichText, list, (ECRichText) parcel.readParcelable(LogisticExpressionArea.class.getClassLoader()), parcel.readInt() != 0 ? (LogisticsExpressionAreaExtraInfo) LogisticsExpressionAreaExtraInfo.CREATOR.createFromParcel(parcel) : null, (Icon) parcel.readParcelable(LogisticExpressionArea.class.getClassLoader()), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? (PudoServiceList) PudoServiceList.CREATOR.createFromParcel(parcel) : null, (Icon) parcel.readParcelable(LogisticExpressionArea.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new LogisticExpressionArea[i];
    }
}
