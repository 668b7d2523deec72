/*
 * Rebuilds an InstallmentInfo from a Parcel by reading nineteen values in a fixed order and
 * passing them to the constructor in that same order. Optional nested objects, the plan list, the
 * Integer and the Boolean are each preceded by a presence int, where zero means null. Strings are
 * read directly and may come back null. Moving or skipping any read shifts every later field and
 * corrupts the result.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BnplUpgradeData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DownpaymentChangedInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion;

import java.util.ArrayList;

public final class InstallmentInfoCreator implements Parcelable.Creator<InstallmentInfo> {
    @Override
    public InstallmentInfo createFromParcel(Parcel parcel) {
        ArrayList list;
        Boolean flag;
        final String string = parcel.readString();
        final String string2 = parcel.readString();
        // Presence int, then a count, then that many InstallmentPlans; count 3 makes three CREATOR
        // calls, and count 0 gives an empty, non-null list.
        if (parcel.readInt() == 0) {
            list = null;
        } else {
            final int size = parcel.readInt();
            list = new ArrayList(size);
            for (int i = 0; i != size; ++i) {
                list.add(InstallmentPlan.CREATOR.createFromParcel(parcel));
            }
        }
        // A zero presence int skips the Amount read entirely, so no Amount bytes are consumed.
        final Amount amount = (Amount) ((parcel.readInt() == 0) ? null : Amount.CREATOR.createFromParcel(parcel));
        final String string3 = parcel.readString();
        final String string4 = parcel.readString();
        final String string5 = parcel.readString();
        final String string6 = parcel.readString();
        final String string7 = parcel.readString();
        Object number;
        // The nullable Integer takes two ints when present: the flag, then the value, which is
        // autoboxed into the Object.
        if (parcel.readInt() == 0) {
            number = null;
        } else {
            number = parcel.readInt();
        }
        final String string8 = parcel.readString();
        Object interestFeePromotion;
        if (parcel.readInt() == 0) {
            interestFeePromotion = null;
        } else {
            interestFeePromotion = InterestFeePromotion.CREATOR.createFromParcel(parcel);
        }
        Object paymentPromotion;
        if (parcel.readInt() == 0) {
            paymentPromotion = null;
        } else {
            paymentPromotion = PaymentPromotion.CREATOR.createFromParcel(parcel);
        }
        final String string9 = parcel.readString();
        Object downpaymentChangedInfo;
        if (parcel.readInt() == 0) {
            downpaymentChangedInfo = null;
        } else {
            downpaymentChangedInfo = DownpaymentChangedInfo.CREATOR.createFromParcel(parcel);
        }
        // Tri-state Boolean: a zero first int gives null; otherwise any nonzero second int gives
        // true and zero gives false.
        if (parcel.readInt() == 0) {
            flag = null;
        } else {
            if (parcel.readInt() != 0) {
                flag = true;
            } else {
                flag = false;
            }
        }
        final String string10 = parcel.readString();
        final String string11 = parcel.readString();
        BnplUpgradeData bnplUpgradeData;
        // The presence check is inverted in form but keeps the same meaning: nonzero reads the
        // object, zero gives null.
        if (parcel.readInt() != 0) {
            bnplUpgradeData = (BnplUpgradeData) BnplUpgradeData.CREATOR.createFromParcel(parcel);
        } else {
            bnplUpgradeData = null;
        }
        // The casts only restore static types to the values held in Object locals; arguments
        // follow the read order exactly.
        return new InstallmentInfo(string, string2, list, amount, string3, string4, string5, string6, string7, (Integer) number, string8, (InterestFeePromotion) interestFeePromotion, (PaymentPromotion) paymentPromotion, string9, (DownpaymentChangedInfo) downpaymentChangedInfo, flag, string10, string11, bnplUpgradeData);
    }

    @Override
    public InstallmentInfo[] newArray(int n) {
        return new InstallmentInfo[n];
    }
}
