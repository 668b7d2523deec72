/*
 * Parcel reader that rebuilds cut-same video/image extra data from a long, strings and a string
 * list.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData;

import java.util.ArrayList;

public final class CutSameVideoImageExtraDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long readLong = parcel.readLong();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        // Read order is long, string, string, string list, string, matching the write order; the
        // constructor takes the last string before the list, so the two swap places when passed.
        String readString3 = parcel.readString();
        return new CutSameVideoImageExtraData(readLong, readString, readString2, readString3, createStringArrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CutSameVideoImageExtraData[i];
    }
}
