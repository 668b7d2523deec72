package com.ss.android.ugc.aweme.minis.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.common.TiktokMinisDebug;

/**
 * How loading a mini app's meta in debug went: the debug info that came with it, and an error code
 * and reason (0 and null once it went well).
 */
public final class DebugResult implements Parcelable {
    public static final Parcelable.Creator<DebugResult> CREATOR = new Parcelable.Creator<DebugResult>() {
        @Override
        public DebugResult createFromParcel(Parcel parcel) {
            TiktokMinisDebug debugInfo = parcel.readInt() == 0 ? null : TiktokMinisDebug.CREATOR.createFromParcel(parcel);
            return new DebugResult(debugInfo, parcel.readInt(), parcel.readString());
        }

        @Override
        public DebugResult[] newArray(int size) {
            return new DebugResult[size];
        }
    };

    public TiktokMinisDebug debugInfo;
    public int debugErrorCode;
    public String debugErrorReason;

    public DebugResult(TiktokMinisDebug debugInfo, int debugErrorCode, String debugErrorReason) {
        this.debugInfo = debugInfo;
        this.debugErrorCode = debugErrorCode;
        this.debugErrorReason = debugErrorReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (debugInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            debugInfo.writeToParcel(dest, flags);
        }
        dest.writeInt(debugErrorCode);
        dest.writeString(debugErrorReason);
    }
}
