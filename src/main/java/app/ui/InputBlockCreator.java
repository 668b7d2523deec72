/*
 * Reads an InputBlock as two strings followed by an optional MentionDataItem. The item's int flag
 * of 0 gives null; otherwise the item's own parcel data follows and is read by its CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

public final class InputBlockCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new InputBlock(parcel.readString(), parcel.readString(), (MentionDataItem) (parcel.readInt() == 0 ? null : MentionDataItem.CREATOR.createFromParcel(parcel)));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new InputBlock[i];
    }
}
