/*
 * Recreates LockUpBadge objects from a Parcel by reading the fields in a fixed order: an optional
 * integer, two Icons, an ECRichText, a string and an optional LockUpBadgeUI.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LockUpBadge;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LockUpBadgeUI;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class LockUpBadgeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each optional value is preceded by a presence int, where zero means null and no value
        // follows. Constructor arguments are evaluated left to right, which keeps the reads in
        // this order.
        Integer num = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new LockUpBadge(num, (Icon) parcel.readParcelable(LockUpBadge.class.getClassLoader()), (Icon) parcel.readParcelable(LockUpBadge.class.getClassLoader()), (ECRichText) parcel.readParcelable(LockUpBadge.class.getClassLoader()), parcel.readString(), (LockUpBadgeUI) (parcel.readInt() != 0 ? LockUpBadgeUI.CREATOR.createFromParcel(parcel) : null));
    }

    @Override
    public final Object[] newArray(int i2) {
        return new LockUpBadge[i2];
    }
}
