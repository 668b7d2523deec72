/*
 * Rebuilds a RespTemplateItem from a Parcel by reading fourteen values in a fixed sequence, which
 * must match the writer's order exactly. Nullable Integers and Booleans each take a presence int
 * first, and zero means null with nothing after it. The field list is count-prefixed. The
 * decoration list has both a list-level flag and per-element flags. Nested objects are read
 * through their own CREATOR objects.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardGiveawayInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecoration;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField;

import java.util.ArrayList;

public final class RespTemplateItemCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        // Two nullable Integers in a row. Each consumes one int when null and two when present.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        int readInt = parcel.readInt();
        // The field list carries no null flag, so it is never null, only possibly empty. A
        // negative count makes the ArrayList constructor throw.
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        int i2 = 0;
        while (i2 != readInt) {
            arrayList.add(TemplateField.CREATOR.createFromParcel(parcel));
            i2++;
        }
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        // A nullable Boolean takes two ints, a presence flag and then the value, where nonzero
        // means true. For example, 1, 0 gives FALSE and a lone 0 gives null.
        Boolean valueOf3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        Boolean valueOf4 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Boolean valueOf5 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        BillboardActivityInfo createFromParcel = parcel.readInt() == 0 ? null : BillboardActivityInfo.CREATOR.createFromParcel(parcel);
        BillboardGiveawayInfo createFromParcel2 = parcel.readInt() == 0 ? null : BillboardGiveawayInfo.CREATOR.createFromParcel(parcel);
        // The list stays null when its flag is 0, which differs from an empty list, whose flag is
        // 1 and count is 0.
        ArrayList arrayList2 = null;
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            while (i != readInt2) {
                // Each element has its own flag, so the list can hold null entries.
                arrayList2.add(parcel.readInt() == 0 ? null : TemplateDecoration.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        // The arguments follow the read sequence, so reordering reads requires the same reordering
        // here.
        RespTemplateItem respTemplateItem = new RespTemplateItem(readString, valueOf, valueOf2, arrayList, readString2, readString3, valueOf3, readString4, readString5, valueOf4, valueOf5, createFromParcel, createFromParcel2, arrayList2);
        return respTemplateItem;
    }

    /**
     * Gives an empty typed array of the requested size.
     */
    public final Object[] newArray(int i) {
        return new RespTemplateItem[i];
    }
}
