/*
 * Rebuilds a PudoAddressModule from a Parcel in one expression. It reads an ECRichText, an
 * optional PudoAddress behind a presence int, an Icon, a string and a second Icon.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressModule;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class PudoAddressModuleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so this order is the read order. The parcelables
        // handle null through readParcelable, while PudoAddress needs its explicit flag.
        return new PudoAddressModule((ECRichText) parcel.readParcelable(PudoAddressModule.class.getClassLoader()), parcel.readInt() == 0 ? null : PudoAddress.CREATOR.createFromParcel(parcel), (Icon) parcel.readParcelable(PudoAddressModule.class.getClassLoader()), parcel.readString(), (Icon) parcel.readParcelable(PudoAddressModule.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new PudoAddressModule[i];
    }
}
