/*
 * Rebuilds an InstallmentPlan from a Parcel in a single constructor call, and its argument list
 * fixes the read order, which must match the writer exactly. Nested Parcelable types such as
 * Amount, DiscountInfo, InstallmentBreakdown and PaymentTip are decoded through their own CREATOR
 * fields, and most optional values are guarded by an int flag where 0 means null. A plan can hold
 * two nested InstallmentPlan values, so decoding recurses through InstallmentPlan.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DiscountInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.HybridPaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentBreakdown;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MarketingTool;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentServiceFeeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class InstallmentPlanCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so each readInt flag is consumed just before the
        // value it guards, and adding, removing or reordering any argument shifts every later
        // read. ECRichText is read with readParcelable and ExtraFeeStatement with readValue, both
        // using InstallmentPlan's class loader; PaymentServiceFeeInfo and Availability use
        // readSerializable. These rely on those calls' own null handling instead of a separate
        // flag. Each optional Boolean takes two ints: a flag of 0 gives null, and otherwise the
        // next int maps to true when non-zero, so 1 followed by 0 gives false.
        return new InstallmentPlan(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), (ECRichText) parcel.readParcelable(InstallmentPlan.class.getClassLoader()), parcel.readInt() == 0 ? null : (DiscountInfo) DiscountInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (InstallmentBreakdown) InstallmentBreakdown.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (MarketingTool) MarketingTool.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (HybridPaymentInfo) HybridPaymentInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (InterestFeePromotion) InterestFeePromotion.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (PaymentPromotion) PaymentPromotion.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (InstallmentPlan) InstallmentPlan.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (InstallmentPlan) InstallmentPlan.CREATOR.createFromParcel(parcel), parcel.readString(), (ExtraFeeStatement) parcel.readValue(InstallmentPlan.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), (PaymentServiceFeeInfo) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), (Availability) parcel.readSerializable(), parcel.readInt() == 0 ? null : (PaymentTip) PaymentTip.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : readValueList(parcel), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (PaymentTip) PaymentTip.CREATOR.createFromParcel(parcel));
    }

    // Reads a size-prefixed list of values written with writeValue.
    private static ArrayList readValueList(Parcel parcel) {
        // The count comes after the non-zero flag; a count of 0 yields an empty list rather than
        // null.
        int size = parcel.readInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            // readValue finds each element's type from the tag written with it and uses
            // InstallmentPlan's class loader to resolve Parcelable classes.
            list.add(parcel.readValue(InstallmentPlan.class.getClassLoader()));
        }
        return list;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new InstallmentPlan[i];
    }
}
