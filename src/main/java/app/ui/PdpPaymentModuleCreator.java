/*
 * Android Parcelable.Creator that rebuilds a PdpPaymentModule from a Parcel and allocates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BNPLTopWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BnplInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPaymentPanelInfo;

public final class PdpPaymentModuleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each nullable object is preceded by an int flag: 0 means null and nothing more is read
        // for it, any other value hands the parcel to that type's CREATOR.
        BnplInfo bnplInfo = parcel.readInt() == 0 ? null : (BnplInfo) BnplInfo.CREATOR.createFromParcel(parcel);
        BNPLTopWidget topWidget = parcel.readInt() == 0 ? null : (BNPLTopWidget) BNPLTopWidget.CREATOR.createFromParcel(parcel);
        // Parcel fields carry no names, so these reads must keep this exact sequence; swapping two
        // would misread every later field.
        String firstString = parcel.readString();
        SeaPaymentPanelInfo paymentPanelInfo = parcel.readInt() == 0 ? null : (SeaPaymentPanelInfo) SeaPaymentPanelInfo.CREATOR.createFromParcel(parcel);
        String secondString = parcel.readString();
        return new PdpPaymentModule(bnplInfo, topWidget, firstString, paymentPanelInfo, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PdpPaymentModule[size];
    }
}
