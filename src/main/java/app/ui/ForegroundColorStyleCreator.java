/*
 * Rebuilds a ForegroundColorStyle from a Parcel by reading one int; newArray returns a typed array
 * of the given size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.editSticker.text.bean.ForegroundColorStyle;

public final class ForegroundColorStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ForegroundColorStyle(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ForegroundColorStyle[i];
    }
}
