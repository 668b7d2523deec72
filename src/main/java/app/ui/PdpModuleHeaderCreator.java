/*
 * Rebuilds a PdpModuleHeader from a Parcel by reading its seven constructor arguments in sequence,
 * and creates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpModuleHeader;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TriggeredEventVariants;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class PdpModuleHeaderCreator implements Parcelable.Creator {
    public PdpModuleHeaderCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads must follow the order in which the
        // parcel was written. The nullable Boolean and the TriggeredEventVariants each start with
        // an int, where 0 means null and nothing more is read. For example, the ints 1 then 0 give
        // Boolean.FALSE.
        return new PdpModuleHeader((ECRichText) parcel.readParcelable(PdpModuleHeader.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), (TriggeredEventVariants) (parcel.readInt() == 0 ? null : TriggeredEventVariants.CREATOR.createFromParcel(parcel)), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PdpModuleHeader[i];
    }
}
