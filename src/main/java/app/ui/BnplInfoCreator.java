/*
 * Rebuilds a BnplInfo from a Parcel, reading fields in exactly the order the writer used; each
 * nullable value is preceded by an int flag where 0 means null and nothing more is read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BnplInfo;

import java.util.ArrayList;

public final class BnplInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList installmentPlans;
        // A nullable Boolean takes two ints: a presence flag, then 0 for false or any other value
        // for true.
        Boolean enabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String title = parcel.readString();
        String subtitle = parcel.readString();
        Boolean selected = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        if (parcel.readInt() == 0) {
            installmentPlans = null;
        } else {
            // The plan list is a presence flag, a count, then that many InstallmentPlan records; a
            // count of 0 gives an empty list rather than null.
            int size = parcel.readInt();
            ArrayList plans = new ArrayList(size);
            int i = 0;
            while (i != size) {
                plans.add(InstallmentPlan.CREATOR.createFromParcel(parcel));
                i++;
            }
            installmentPlans = plans;
        }
        String footnote = parcel.readString();
        Integer defaultIndex = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        return new BnplInfo(enabled, title, subtitle, selected, installmentPlans, footnote, defaultIndex);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BnplInfo[i];
    }
}
