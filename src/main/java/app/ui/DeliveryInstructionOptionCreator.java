/*
 * Rebuilds a DeliveryInstructionOption from a Parcel. It reads an optional Integer, a string,
 * another optional Integer, a string, an optional Rule list and a final string, strictly in that
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionOption;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Rule;

import java.util.ArrayList;

public final class DeliveryInstructionOptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        Integer num2;
        ArrayList rules;
        // Each nullable value is preceded by a presence int. That int must be read even when the
        // value is null, or every later field would shift.
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        String strReadString = parcel.readString();
        if (parcel.readInt() == 0) {
            num2 = null;
        } else {
            num2 = Integer.valueOf(parcel.readInt());
        }
        String strReadString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            rules = null;
        } else {
            // ruleCount items follow, each consumed by Rule.CREATOR. The last string is read only
            // after the list, and it becomes the constructor's final argument.
            int ruleCount = parcel.readInt();
            ArrayList ruleList = new ArrayList(ruleCount);
            for (int i = 0; i != ruleCount; i++) {
                ruleList.add(Rule.CREATOR.createFromParcel(parcel));
            }
            rules = ruleList;
        }
        return new DeliveryInstructionOption(num, strReadString, num2, strReadString2, rules, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeliveryInstructionOption[i];
    }
}
