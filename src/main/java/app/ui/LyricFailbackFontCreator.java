/*
 * Parcelable creator that rebuilds a LyricFailbackFont from two strings read in order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont;

public final class LyricFailbackFontCreator implements Parcelable.Creator {
    
    @Override
    public Object createFromParcel(Parcel parcel) {

        // Java evaluates arguments left to right, so the first string read becomes the first
        // constructor argument.
        return new LyricFailbackFont(parcel.readString(), parcel.readString());
    }
    
    @Override
    public Object[] newArray(int size) {

        return new LyricFailbackFont[size];
    }
}
