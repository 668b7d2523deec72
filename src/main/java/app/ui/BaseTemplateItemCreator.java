/*
 * Rebuilds a BaseTemplateItem from a Parcel by reading its eighteen constructor values in one
 * fixed sequence. That sequence must match the order the writer used, because one read out of step
 * shifts every value after it. Optional values come after an int flag where zero means null and
 * nothing follows. Lists come after an int count. Nested model objects are read through their own
 * CREATOR objects. newArray gives Parcelable typed arrays for array unmarshalling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardGiveawayInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardTrackParams;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecoration;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField;

import java.util.ArrayList;

public final class BaseTemplateItemCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // The first int is a presence flag. For example, ints 1, 42 give Integer 42, while a
        // leading 0 gives null and consumes only that one int.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        int readInt2 = parcel.readInt();
        // The field list has no null flag, so it is always built, possibly empty. Its count both
        // sizes the list and bounds the loop. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt2);
        int i = 0;
        int i2 = 0;
        while (i2 != readInt2) {
            arrayList.add(TemplateField.CREATOR.createFromParcel(parcel));
            i2++;
        }
        // z starts true and is cleared only if the flag read just before the track params is 0.
        boolean z = true;
        // These four booleans are stored as plain ints, where any nonzero value reads as true.
        // They have no null flag, so each takes exactly one int.
        boolean z2 = parcel.readInt() != 0;
        boolean z3 = parcel.readInt() != 0;
        boolean z4 = parcel.readInt() != 0;
        boolean z5 = parcel.readInt() != 0;
        BillboardActivityInfo createFromParcel = parcel.readInt() == 0 ? null : BillboardActivityInfo.CREATOR.createFromParcel(parcel);
        BillboardGiveawayInfo createFromParcel2 = parcel.readInt() == 0 ? null : BillboardGiveawayInfo.CREATOR.createFromParcel(parcel);
        ArrayList arrayList2;
        // The decoration list is nullable as a whole, and each element also has its own flag. For
        // example, ints 1, 2, 0, 1 followed by one decoration give a two-element list whose first
        // entry is null.
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int readInt3 = parcel.readInt();
            arrayList2 = new ArrayList(readInt3);
            // i was initialised to 0 above and is used only as this loop's index.
            while (i != readInt3) {
                arrayList2.add(parcel.readInt() == 0 ? null : TemplateDecoration.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        // The Long uses the same flag-then-value layout as the Integer above, but the value is
        // read with readLong.
        Long valueOf2 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        if (parcel.readInt() == 0) {
            z = false;
        }
        // The track params are read with no null flag, so the parcel must always end with one.
        BillboardTrackParams createFromParcel3 = BillboardTrackParams.CREATOR.createFromParcel(parcel);
        // The arguments go in the order they were read, so any change to the read sequence must
        // also reorder this call.
        BaseTemplateItem baseTemplateItem2 = new BaseTemplateItem(readInt, valueOf, readString, readString2, readString3, readString4, readString5, arrayList, z2, z3, z4, z5, createFromParcel, createFromParcel2, arrayList2, valueOf2, z, createFromParcel3);
        return baseTemplateItem2;
    }

    /**
     * Gives an array of the concrete type, sized by the caller, with every slot null.
     */
    public final Object[] newArray(int i) {
        return new BaseTemplateItem[i];
    }
}
