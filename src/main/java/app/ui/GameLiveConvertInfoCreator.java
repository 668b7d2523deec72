/*
 * Rebuilds GameLiveConvertInfo from a Parcel by reading an int, two strings and an int, and
 * allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.live.broadcast.model.GameLiveConvertInfo;

public final class GameLiveConvertInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in parameter order and must
        // match the writer's order.
        return new GameLiveConvertInfo(in.readInt(), in.readString(), in.readString(), in.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new GameLiveConvertInfo[i];
    }
}
