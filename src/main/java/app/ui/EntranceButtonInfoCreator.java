/*
 * Rebuilds an EntranceButtonInfo from a Parcel: a string, then an optional list of parcelables.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceButtonInfo;

import java.util.ArrayList;

public final class EntranceButtonInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        ArrayList all;
        String string = in.readString();
        // Flag 0 gives a null list, not an empty one. Otherwise a count n follows, then n
        // parcelables loaded with EntranceButtonInfo's class loader.
        if (in.readInt() == 0) {
            all = null;
        } else {
            int size = in.readInt();
            all = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                all.add(in.readParcelable(EntranceButtonInfo.class.getClassLoader()));
            }
        }
        return new EntranceButtonInfo(string, all);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EntranceButtonInfo[size];
    }
}
