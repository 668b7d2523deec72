/*
 * Rebuilds an order-submit page entry parameter from a Parcel and makes typed arrays of it. Parcel
 * values carry no names, so createFromParcel must read each value in exactly the order it was
 * written. Moving any read shifts every value after it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MultiLogisticsPanelInfo;

import java.util.ArrayList;

public final class OrderSubmitParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        ArrayList arrayList;
        MultiLogisticsPanelInfo multiLogisticsPanelInfo;
        LogisticPanelModule logisticPanelModule;
        DeliveryAddressInfo deliveryAddressInfo;
        // The list is prefixed by its element count. A negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        int readInt = in.readInt();
        arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(LogisticDTO.CREATOR.createFromParcel(in));
        }
        String readString2 = in.readString();
        String readString3 = in.readString();
        String readString4 = in.readString();
        // Each optional object is preceded by an int flag, where 0 means null and any other value
        // means the object follows.
        if (in.readInt() == 0) {
            multiLogisticsPanelInfo = null;
        } else {
            multiLogisticsPanelInfo = MultiLogisticsPanelInfo.CREATOR.createFromParcel(in);
        }
        if (in.readInt() == 0) {
            logisticPanelModule = null;
        } else {
            logisticPanelModule = LogisticPanelModule.CREATOR.createFromParcel(in);
        }
        String readString5 = in.readString();
        if (in.readInt() == 0) {
            deliveryAddressInfo = null;
        } else {
            String readString6 = in.readString();
            // Restored by name through valueOf, which throws on a null or unknown name.
            deliveryAddressInfo = DeliveryAddressInfo.valueOf(readString6);
        }
        String readString7 = in.readString();
        String readString8 = in.readString();
        // Arguments are passed in read order, so the constructor's parameter order must match the
        // write order as well.
        return new DeliveryPanelStarter.EnterParamForOrderSubmitPage(
                arrayList,
                readString2,
                readString3,
                readString4,
                multiLogisticsPanelInfo,
                logisticPanelModule,
                readString5,
                deliveryAddressInfo,
                readString7,
                readString8);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null.
        return new DeliveryPanelStarter.EnterParamForOrderSubmitPage[size];
    }
}
