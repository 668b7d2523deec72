/*
 * Rebuilds PdpBottomAreaElem from a Parcel. It reads two optional LinkRichText values, an optional
 * PdpButton list, an optional SeeMore, a string and a last optional LinkRichText. Each optional
 * part is guarded by an int flag, where zero means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeeMore;

import java.util.ArrayList;

public final class PdpBottomAreaElemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LinkRichText createFromParcel = (LinkRichText) (parcel.readInt() == 0 ? null : LinkRichText.CREATOR.createFromParcel(parcel));
        LinkRichText createFromParcel2 = (LinkRichText) (parcel.readInt() == 0 ? null : LinkRichText.CREATOR.createFromParcel(parcel));
        ArrayList arrayList = null;
        // A nonzero flag means a count follows, then that many PdpButton entries; a count of 0
        // yields an empty list, not null.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList2.add(PdpButton.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList2;
        }
        SeeMore createFromParcel3 = (SeeMore) (parcel.readInt() == 0 ? null : SeeMore.CREATOR.createFromParcel(parcel));
        // Java evaluates arguments left to right, so the string is read before the last flag,
        // which matches the order in the parcel.
        return new PdpBottomAreaElem(createFromParcel, createFromParcel2, arrayList, createFromParcel3, parcel.readString(), (LinkRichText) (parcel.readInt() != 0 ? LinkRichText.CREATOR.createFromParcel(parcel) : null));
    }

    @Override
    public final Object[] newArray(int i) {
        return new PdpBottomAreaElem[i];
    }
}
