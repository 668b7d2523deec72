/*
 * Parcelable creator that reads ResultFragmentData fields in a fixed order. It reads two booleans
 * stored as ints, a flagged tab model, a parcelable group filter and a flagged Integer user state.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct;
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel;
import com.ss.android.ugc.aweme.notification.v2.assem.ResultFragmentData;

public final class ResultFragmentDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any nonzero int reads as true, and 0 reads as false.
        boolean hasContact = parcel.readInt() != 0;
        boolean isFollowing = parcel.readInt() != 0;

        NoticeTabModel tabModel = null;
        // A nonzero flag means a tab model follows, read by its own creator; zero leaves it null.
        if (parcel.readInt() != 0) {
            tabModel = (NoticeTabModel) NoticeTabModel.CREATOR.createFromParcel(parcel);
        }

        // Cast readParcelable to GroupFilterStruct (or null)
        GroupFilterStruct groupFilterStruct = (GroupFilterStruct) parcel.readParcelable(ResultFragmentData.class.getClassLoader());

        Integer userState = null;
        // A zero flag leaves userState null, which tells an absent value apart from any stored int
        // such as 0.
        if (parcel.readInt() != 0) {
            userState = Integer.valueOf(parcel.readInt());
        }

        return new ResultFragmentData(hasContact, isFollowing, tabModel, groupFilterStruct, userState);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultFragmentData[size];
    }
}
