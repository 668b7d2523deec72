/*
 * Parcelable creator that reads a CameoDraftInfo's twelve constructor arguments in a fixed order:
 * four strings, an optional Long, optional video and cover models, a string list, a string, an
 * optional CameoInfoItem list, another string and a final optional Long. Optional values begin
 * with an int flag where 0 means absent and nothing more is read for them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo;
import com.ss.android.ugc.aweme.theater.model.CameoInfoItem;
import com.ss.android.ugc.aweme.theater.model.CoverModel;
import com.ss.android.ugc.aweme.theater.model.VideoModel;

import java.util.ArrayList;

public final class CameoDraftInfoCreator implements Parcelable.Creator<CameoDraftInfo> {
    @Override
    public final CameoDraftInfo createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        Long l = null;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        // Optional Long: an int flag of 0 gives null, and any other value means a long follows.
        Long l2 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        VideoModel videoModel = parcel.readInt() == 0 ? null : VideoModel.CREATOR.createFromParcel(parcel);
        CoverModel coverModel = parcel.readInt() == 0 ? null : CoverModel.CREATOR.createFromParcel(parcel);
        // createStringArrayList reads its own length prefix and returns null for a list written as
        // null, so no separate flag is read.
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        String readString5 = parcel.readString();
        // When the flag is nonzero, a count follows and then that many CameoInfoItem bodies; a
        // zero flag yields null, not an empty list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList2.add(CameoInfoItem.CREATOR.createFromParcel(parcel));
                i++;
            }
            arrayList = arrayList2;
        }
        String readString6 = parcel.readString();
        // l starts as null, so a zero flag leaves the last Long null.
        if (parcel.readInt() != 0) {
            l = Long.valueOf(parcel.readLong());
        }
        return new CameoDraftInfo(readString, readString2, readString3, readString4, l2, videoModel, coverModel, createStringArrayList, readString5, arrayList, readString6, l);
    }

    @Override
    public final CameoDraftInfo[] newArray(int i) {
        return new CameoDraftInfo[i];
    }
}
