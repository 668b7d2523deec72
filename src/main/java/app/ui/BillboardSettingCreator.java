/*
 * Parcelable creator that rebuilds a BillboardSetting from a single int, where any non-zero value
 * means true, e.g. 0 gives false and 5 gives true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardSetting;

public final class BillboardSettingCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new BillboardSetting(parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
          return new BillboardSetting[size];
        }
    }
