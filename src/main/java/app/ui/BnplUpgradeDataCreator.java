/*
 * Rebuilds a BnplUpgradeData from a Parcel and creates typed arrays of it for the Parcelable
 * machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BnplUpgradeData;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class BnplUpgradeDataCreator implements Parcelable.Creator<BnplUpgradeData> {
    @Override
    public BnplUpgradeData createFromParcel(Parcel parcel) {
        // The string is read first and the nested ECRichText second, resolved through
        // BnplUpgradeData's class loader; swapping the reads would misparse.
        return new BnplUpgradeData(parcel.readString(), (ECRichText) parcel.readParcelable(BnplUpgradeData.class.getClassLoader()));
    }

    @Override
    public BnplUpgradeData[] newArray(int n) {
        return new BnplUpgradeData[n];
    }
}
