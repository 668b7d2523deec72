/*
 * Rebuilds a DeliveryPanelStarter.EnterParam from a Parcel by reading its thirty constructor
 * arguments in one fixed order that must mirror the writer exactly. Plain strings and one int are
 * read directly. Nullable scalars, nested objects and lists are each guarded by a presence int.
 * Nested objects and list items are decoded by their own CREATORs, which consume their bytes from
 * the same shared stream position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MultiLogisticsPanelInfo;

import java.util.ArrayList;

public final class EnterParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        String strReadString = parcel.readString();
        String strReadString2 = parcel.readString();
        ArrayList regions;
        // Region list: a zero flag gives null. Otherwise a count follows and that many Region
        // items are read, so a count of 0 yields an empty list.
        if (parcel.readInt() == 0) {
            regions = null;
        } else {
            int regionCount = parcel.readInt();
            regions = new ArrayList(regionCount);
            for (int i = 0; i != regionCount; i++) {
                regions.add(Region.CREATOR.createFromParcel(parcel));
            }
        }
        String strReadString3 = parcel.readString();
        String strReadString4 = parcel.readString();
        // A plain int with no presence flag, so this field can never be null.
        int intValue = parcel.readInt();
        ArrayList logistics;
        // Logistic list, encoded the same way as the region list: a flag, then a count, then that
        // many LogisticDTO records.
        if (parcel.readInt() == 0) {
            logistics = null;
        } else {
            int logisticCount = parcel.readInt();
            logistics = new ArrayList(logisticCount);
            for (int i = 0; i != logisticCount; i++) {
                logistics.add(LogisticDTO.CREATOR.createFromParcel(parcel));
            }
        }
        String strReadString5 = parcel.readString();
        String strReadString6 = parcel.readString();
        String strReadString7 = parcel.readString();
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        // Java evaluates arguments left to right, so the reads inside this call happen in the
        // order written. The Boolean takes two ints: a presence flag, then 0 for false or any
        // other value for true. The Float takes a flag followed by readFloat. The string list uses
        // createStringArrayList, with no separate flag.
        return new DeliveryPanelStarter.EnterParam(strReadString, strReadString2, regions, strReadString3, strReadString4, intValue, logistics, strReadString5, strReadString6, strReadString7, num, parcel.readString(), parcel.readInt() == 0 ? (MultiLogisticsPanelInfo) null : MultiLogisticsPanelInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? (LogisticPanelModule) null : LogisticPanelModule.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readString(), parcel.readInt() == 0 ? null : DeliveryPanelStarter.OrderDetail.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeliveryPanelStarter.EnterParam[i];
    }
}
