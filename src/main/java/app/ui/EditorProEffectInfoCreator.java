/*
 * Parcelable creator that rebuilds an EditorProEffectInfo from three strings read back in
 * sequence, so they must be written in that same order, and that allocates arrays of that type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

/**
 * 特效信息
 */
public final class EditorProEffectInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EditorProEffectInfo(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditorProEffectInfo[size];
    }
}
