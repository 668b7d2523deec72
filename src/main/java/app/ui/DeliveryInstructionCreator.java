/*
 * Rebuilds a DeliveryInstruction from a Parcel: two strings, then an optional list of
 * DeliveryInstructionOption items. Each item is decoded by that type's own CREATOR, so the nested
 * reads stay in stream order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstruction;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionOption;

import java.util.ArrayList;

public final class DeliveryInstructionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String strReadString = parcel.readString();
        String strReadString2 = parcel.readString();
        // A zero flag means the list was null and nothing more is read. Otherwise a count follows,
        // and a count of 0 gives an empty but non-null list.
        if (parcel.readInt() == 0) {
            return new DeliveryInstruction(strReadString, strReadString2, null);
        }
        int optionCount = parcel.readInt();
        ArrayList options = new ArrayList(optionCount);
        for (int i = 0; i != optionCount; i++) {
            options.add(DeliveryInstructionOption.CREATOR.createFromParcel(parcel));
        }
        return new DeliveryInstruction(strReadString, strReadString2, options);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeliveryInstruction[i];
    }
}
