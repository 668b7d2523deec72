/*
 * Parcelable creator that produces NoticeChannelInfo objects from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeChannelInfo;

public final class NoticeChannelInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // One int is consumed, advancing the parcel, but the returned object is built with its
        // no-argument constructor and does not receive that value.
        parcel.readInt();
        return new NoticeChannelInfo();
    }

    @Override
    public final Object[] newArray(int size) {
        return new NoticeChannelInfo[size];
    }
}
