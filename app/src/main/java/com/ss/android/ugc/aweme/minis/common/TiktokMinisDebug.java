package com.ss.android.ugc.aweme.minis.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the debug tool gives a mini app: the local URL that its pages load from instead of the
 * released package.
 */
public final class TiktokMinisDebug implements Parcelable {
    public static final Parcelable.Creator<TiktokMinisDebug> CREATOR = new Parcelable.Creator<TiktokMinisDebug>() {
        @Override
        public TiktokMinisDebug createFromParcel(Parcel parcel) {
            return new TiktokMinisDebug(parcel.readString());
        }

        @Override
        public TiktokMinisDebug[] newArray(int size) {
            return new TiktokMinisDebug[size];
        }
    };

    public String localUrl;

    public TiktokMinisDebug(String localUrl) {
        this.localUrl = localUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localUrl);
    }
}
