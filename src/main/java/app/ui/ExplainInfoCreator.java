/*
 * Rebuilds an ExplainInfo from a parcel: an Icon read through its class loader, then two strings,
 * in exactly the order its writer stored them; it also allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo;

public final class ExplainInfoCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new ExplainInfo((Icon) parcel.readParcelable(ExplainInfo.class.getClassLoader()), parcel.readString(), parcel.readString());
    }

    public final Object[] newArray(int i) {
        return new ExplainInfo[i];
    }
}
