/*
 * Rebuilds a LivePhotoPreviewMode from a Parcel by reading its enum name as a string; arrays it
 * creates are typed LivePhotoPreviewMode.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

/**
 * Parcelable creator for LivePhotoPreviewMode.
 */
public final class LivePhotoPreviewModeCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        // Enum.valueOf throws on a name that matches no constant, and on a null string.
        return LivePhotoPreviewMode.valueOf(in.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new LivePhotoPreviewMode[size];
    }
}
