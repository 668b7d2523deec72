/*
 * Builds parcelable objects for Android's Parcel mechanism, with the integer type choosing the
 * class: 0 gives RoomStatus, 1 EnterRoomLinkSession and 2 Event. createFromParcel and newArray use
 * the same mapping. An unknown type yields null from createFromParcel and an empty array from
 * newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.live.base.model.RoomStatus;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.android.livesdkapi.session.Event;

public class ParcelCreator2 implements Parcelable.Creator {
    public final int type;

    public ParcelCreator2(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new RoomStatus(parcel);
            case 1:
                return new EnterRoomLinkSession(parcel);
            case 2:
                return new Event(parcel);
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new RoomStatus[i];
            case 1:
                return new EnterRoomLinkSession[i];
            case 2:
                return new Event[i];
            default:
                // Returns a zero-length Object array whatever size i was requested.
                return new Object[0];
        }
    }
}
