package com.ss.android.ugc.aweme.creative.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * The id of one creation (a video being shot and edited), which its drafts and logs carry; a new
 * creation gets a random one.
 */
public class CreativeInfo implements Parcelable {
    private String creationId;

    public CreativeInfo() {
        this(UUID.randomUUID().toString());
    }

    public CreativeInfo(String creationId) {
        this.creationId = creationId;
    }

    public String getCreationId() {
        return creationId;
    }

    public void setCreationId(String creationId) {
        this.creationId = creationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creationId);
    }

    public static final Creator<CreativeInfo> CREATOR = new Creator<CreativeInfo>() {
        @Override
        public CreativeInfo createFromParcel(Parcel in) {
            return new CreativeInfo(in.readString());
        }

        @Override
        public CreativeInfo[] newArray(int size) {
            return new CreativeInfo[size];
        }
    };
}
