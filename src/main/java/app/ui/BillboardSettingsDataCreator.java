/*
 * Parcelable creator that rebuilds BillboardSettingsData from a parcel and makes typed arrays of
 * it. The setting and new-user parts are always read. The optional Integer and multi-guide parts
 * are each preceded by an int presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardMultiGuide;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardNewUser;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardSetting;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardSettingsData;

public final class BillboardSettingsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates constructor arguments left to right, which keeps the reads in parcel
        // order. A flag of 0 gives null and skips that value. For example, flags 0 then 1 yield a
        // null Integer and a parsed multi-guide.
        BillboardSettingsData billboardSettingsData = new BillboardSettingsData(BillboardSetting.CREATOR.createFromParcel(parcel), BillboardNewUser.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : BillboardMultiGuide.CREATOR.createFromParcel(parcel));
        return billboardSettingsData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new BillboardSettingsData[i];
    }
}
