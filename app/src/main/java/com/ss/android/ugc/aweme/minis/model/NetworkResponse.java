package com.ss.android.ugc.aweme.minis.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.NetworkResponseCreator;

/**
 * A mini app request's answer: its data (null where it failed), its error code (0 when it went
 * well), whether the data came from the disk cache rather than the network, the debug result of a
 * debug load, and whether the debug tool gave the data. It is written to a parcel in the order
 * that NetworkResponseCreator reads.
 */
public final class NetworkResponse<T> implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NetworkResponseCreator();

    public T data;
    public Integer errorCode;
    public boolean dataSourceFromDiskCache;
    public DebugResult debugResult;
    public boolean fromDebug;

    public NetworkResponse(T data, Integer errorCode, boolean dataSourceFromDiskCache, DebugResult debugResult, boolean fromDebug) {
        this.data = data;
        this.errorCode = errorCode;
        this.dataSourceFromDiskCache = dataSourceFromDiskCache;
        this.debugResult = debugResult;
        this.fromDebug = fromDebug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
        if (errorCode == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(errorCode);
        }
        dest.writeInt(dataSourceFromDiskCache ? 1 : 0);
        if (debugResult == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            debugResult.writeToParcel(dest, flags);
        }
        dest.writeInt(fromDebug ? 1 : 0);
    }
}
