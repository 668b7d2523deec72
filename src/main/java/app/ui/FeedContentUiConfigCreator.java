/*
 * Rebuilds FeedContentUiConfig objects from a Parcel. It reads an int turned into a boolean
 * (non-zero is true), then a second int, in the same order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ui.layout.FeedContentUiConfig;

/**
 * Parcelable CREATOR for FeedContentUiConfig
 */
public final class FeedContentUiConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean showText = parcel.readInt() != 0;
        int maxLines = parcel.readInt();
        return new FeedContentUiConfig(showText, maxLines);
    }

    @Override
    public Object[] newArray(int size) {
        return new FeedContentUiConfig[size];
    }
}
