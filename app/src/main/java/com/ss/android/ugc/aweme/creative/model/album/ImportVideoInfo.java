package com.ss.android.ugc.aweme.creative.model.album;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.ImportVideoInfoCreator;

/** A video picked from the album for import: where it was picked, the copy that is imported, and its length. */
public class ImportVideoInfo implements Parcelable {
    public static final Parcelable.Creator<ImportVideoInfo> CREATOR = (Parcelable.Creator) new ImportVideoInfoCreator();

    public String originImportPath;
    public String realImportPath;
    public long duration;

    public ImportVideoInfo(Parcel parcel) {
        this.originImportPath = parcel.readString();
        this.realImportPath = parcel.readString();
        this.duration = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originImportPath);
        dest.writeString(realImportPath);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
