package com.ss.android.ugc.aweme.creative.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked photo or video of an auto cut: its file (as imported, as a content uri and as
 * originally picked), size, type and length, the part of it that the cut uses and at what speed,
 * and when it was taken.
 */
public class AutoCutMediaModel implements Parcelable {
    public String filePath;
    public String fileUriPath;
    public String oriFilePath;
    public int width;
    public int height;
    public boolean isVideoType;
    public long duration;
    public long cutStartTime;
    public long cutDuration;
    public float speed;
    public boolean isLiveHighlight;
    public String extra;
    public Long date;

    public AutoCutMediaModel(String filePath, String fileUriPath, String oriFilePath, int width, int height,
            boolean isVideoType, long duration, long cutStartTime, long cutDuration, float speed,
            boolean isLiveHighlight, String extra, Long date) {
        this.filePath = filePath;
        this.fileUriPath = fileUriPath;
        this.oriFilePath = oriFilePath;
        this.width = width;
        this.height = height;
        this.isVideoType = isVideoType;
        this.duration = duration;
        this.cutStartTime = cutStartTime;
        this.cutDuration = cutDuration;
        this.speed = speed;
        this.isLiveHighlight = isLiveHighlight;
        this.extra = extra;
        this.date = date;
    }

    public static final Parcelable.Creator<AutoCutMediaModel> CREATOR = new Parcelable.Creator<AutoCutMediaModel>() {
        @Override
        public AutoCutMediaModel createFromParcel(Parcel in) {
            return new AutoCutMediaModel(in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(),
                    in.readInt() != 0, in.readLong(), in.readLong(), in.readLong(), in.readFloat(), in.readInt() != 0,
                    in.readString(), in.readInt() != 0 ? in.readLong() : null);
        }

        @Override
        public AutoCutMediaModel[] newArray(int size) {
            return new AutoCutMediaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(filePath);
        out.writeString(fileUriPath);
        out.writeString(oriFilePath);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(isVideoType ? 1 : 0);
        out.writeLong(duration);
        out.writeLong(cutStartTime);
        out.writeLong(cutDuration);
        out.writeFloat(speed);
        out.writeInt(isLiveHighlight ? 1 : 0);
        out.writeString(extra);
        out.writeInt(date != null ? 1 : 0);
        if (date != null) {
            out.writeLong(date);
        }
    }
}
