/*
 * Parcelable creator for a single image. It reads a string, two ints and a string, in that order,
 * straight into the constructor; Java's left-to-right argument evaluation keeps the reads in
 * sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.MediaPayload;

public final class ImageCreator implements Parcelable.Creator<MediaPayload.Image> {
    @Override
    public final MediaPayload.Image createFromParcel(Parcel parcel) {
        return new MediaPayload.Image(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString());
    }

    @Override
    public final MediaPayload.Image[] newArray(int i) {
        return new MediaPayload.Image[i];
    }
}
