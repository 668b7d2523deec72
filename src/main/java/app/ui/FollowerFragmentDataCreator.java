/*
 * Parcelable creator that rebuilds FollowerFragmentData from a parcel whose first int flags
 * whether a tab model follows.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel;
import com.ss.android.ugc.aweme.notification.v2.assem.FollowerFragmentData;

public final class FollowerFragmentDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        NoticeTabModel tabModel = null;
        // A nonzero flag reads the tab model through its own creator, and zero leaves it null. The
        // data must be written with the same flag-then-object order.
        if (parcel.readInt() != 0) {
            tabModel = (NoticeTabModel) NoticeTabModel.CREATOR.createFromParcel(parcel);
        }
        return new FollowerFragmentData(tabModel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FollowerFragmentData[size];
    }
}
