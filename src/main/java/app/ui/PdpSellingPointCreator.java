/*
 * Rebuilds a PdpSellingPoint from a Parcel in the writer's field order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class PdpSellingPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads go rich text, then an optional int
        // and an optional color (each after a presence int, where 0 means null), then image, then
        // string; changing the argument order would break decoding.
        return new PdpSellingPoint((ECRichText) parcel.readParcelable(PdpSellingPoint.class.getClassLoader()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : (CommonColor) CommonColor.CREATOR.createFromParcel(parcel), (Image) parcel.readParcelable(PdpSellingPoint.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PdpSellingPoint[i];
    }
}
