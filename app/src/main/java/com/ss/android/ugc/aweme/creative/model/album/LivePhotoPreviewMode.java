package com.ss.android.ugc.aweme.creative.model.album;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.LivePhotoPreviewModeCreator;

/** How a live photo previews: playing as a live photo, as a still image, or looping. */
public enum LivePhotoPreviewMode implements Parcelable {
    LIVE_PHOTO,
    STATIC,
    LOOP;

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LivePhotoPreviewMode> CREATOR = new LivePhotoPreviewModeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /** The constant's name, as the creator reads it. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
