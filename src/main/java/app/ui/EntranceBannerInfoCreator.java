/*
 * Rebuilds an EntranceBannerInfo from a Parcel by reading, in order, a type string, an Image
 * parcelable and an optional EntranceButtonInfo. Each read must match the order in which the
 * fields were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBannerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceButtonInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class EntranceBannerInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        EntranceButtonInfo info;
        String type = in.readString();
        Image image = (Image) in.readParcelable(EntranceBannerInfo.class.getClassLoader());
        // An int flag of 0 marks an absent button. Any other value means the button's fields
        // follow inline and are read by its own CREATOR.
        if (in.readInt() == 0) {
            info = null;
        } else {
            info = (EntranceButtonInfo) EntranceButtonInfo.CREATOR.createFromParcel(in);
        }
        return new EntranceBannerInfo(type, image, info);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EntranceBannerInfo[size];
    }
}
