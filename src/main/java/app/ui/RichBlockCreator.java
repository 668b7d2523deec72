/*
 * Rebuilds a RichBlock from a Parcel by reading its six fields in a fixed order, which must match
 * the order in which RichBlock writes them. The optional integer and three of the nested objects
 * are each preceded by an int flag, where 0 means null. The rich text and the image are read as
 * plain parcelables using RichBlock's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RichBlock;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.XLEcRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.XLLinkRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class RichBlockCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads follow constructor-parameter order;
        // for example, a flag of 1 followed by 42 gives Integer 42 as the first field.
        return new RichBlock(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (LogisticLinkRichText) (parcel.readInt() == 0 ? null : LogisticLinkRichText.CREATOR.createFromParcel(parcel)), (ECRichText) parcel.readParcelable(RichBlock.class.getClassLoader()), (Image) parcel.readParcelable(RichBlock.class.getClassLoader()), (XLLinkRichText) (parcel.readInt() == 0 ? null : XLLinkRichText.CREATOR.createFromParcel(parcel)), (XLEcRichText) (parcel.readInt() == 0 ? null : XLEcRichText.CREATOR.createFromParcel(parcel)));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RichBlock[size];
    }
}
