package com.ss.android.ugc.aweme.creative.model.ailive;

import android.os.Parcel;
import android.os.Parcelable;

/** Where an AI live photo stands: not applied, generating, applied, failed, or applied then cancelled. */
public enum UsageStatus implements Parcelable {
    NOT_APPLY,
    LOADING,
    SUCCESS_APPLY,
    FAIL,
    SUCCESS_CANCEL;

    public static final Parcelable.Creator<UsageStatus> CREATOR = new Parcelable.Creator<UsageStatus>() {
        @Override
        public UsageStatus createFromParcel(Parcel parcel) {
            return UsageStatus.valueOf(parcel.readString());
        }

        @Override
        public UsageStatus[] newArray(int size) {
            return new UsageStatus[size];
        }
    };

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
