/*
 * Parcelable creator for HashtagSpanData that reads three strings and then one int, in the same
 * order as the span constructor's arguments.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.hashtag.HashtagSpanData;

public final class HashtagSpanDataCreator implements Parcelable.Creator<HashtagSpanData> {
    @Override // android.os.Parcelable.Creator
    public final HashtagSpanData createFromParcel(Parcel parcel) {
        // Reads must follow the exact order the fields were written in, or the values end up in
        // the wrong fields.
        return new HashtagSpanData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final HashtagSpanData[] newArray(int size) {
        return new HashtagSpanData[size];
    }
}
