/*
 * Rebuilds an AIGCOfflineModel from a Parcel by reading every constructor value in one fixed
 * sequence, then passing them in that same sequence to the model's constructor. A Parcel carries
 * no field names, so each read must match the type and position the value was written with.
 * Adding, dropping or reordering one read shifts every later value onto the wrong field. newArray
 * supplies the typed array that the Parcelable machinery requests.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.sticker.StickerInfo;

import java.util.ArrayList;

public final class AIGCOfflineModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Booleans travel as ints: zero is false and any other value is true.
        boolean flag = parcel.readInt() != 0;
        boolean flag2 = parcel.readInt() != 0;
        boolean flag3 = parcel.readInt() != 0;
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        ArrayList arrayList = null;
        // The input item list is prefixed by a presence int. Zero leaves the list null and reads
        // nothing more. Otherwise a count follows, and that many items are read with the item's
        // own creator, so a count of 0 gives an empty list rather than null. A negative count
        // makes the ArrayList constructor throw.
        if (parcel.readInt() != 0) {
            int temp = parcel.readInt();
            arrayList = new ArrayList(temp);
            for (int index = 0; !(index == temp); index++) {
                arrayList.add(AIGCInputItem.CREATOR.createFromParcel(parcel));
            }
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        String readString11 = parcel.readString();
        String readString12 = parcel.readString();
        String readString13 = parcel.readString();
        String readString14 = parcel.readString();
        String readString15 = parcel.readString();
        String readString16 = parcel.readString();
        String readString17 = parcel.readString();
        String readString18 = parcel.readString();
        String readString19 = parcel.readString();
        String readString20 = parcel.readString();
        String readString21 = parcel.readString();
        String readString22 = parcel.readString();
        // StickerInfo is read with Java serialization, unlike MediaModel below, so its bytes must
        // have been written in serializable form.
        StickerInfo stickerInfo = (StickerInfo) parcel.readSerializable();
        String readString23 = parcel.readString();
        String readString24 = parcel.readString();
        long readLong = parcel.readLong();
        int readInt3 = parcel.readInt();
        String readString25 = parcel.readString();
        String readString26 = parcel.readString();
        int readInt4 = parcel.readInt();
        String readString27 = parcel.readString();
        boolean flag5 = parcel.readInt() != 0;
        String readString28 = parcel.readString();
        boolean flag6 = parcel.readInt() != 0;
        boolean flag7 = parcel.readInt() != 0;
        // The model's class loader is passed so the parcel can resolve the stored parcelable class
        // by name.
        MediaModel mediaModel = (MediaModel) parcel.readParcelable(AIGCOfflineModel.class.getClassLoader());
        boolean flag8 = parcel.readInt() != 0;
        int readInt5 = parcel.readInt();
        return new AIGCOfflineModel(
            flag, flag2, flag3, createStringArrayList, arrayList, readString, readString2, readString3, readInt,
            readInt2, readString4, readString5, readString6, readString7, readString8, readString9, readString10,
            readString11, readString12, readString13, readString14, readString15, readString16, readString17,
            readString18, readString19, readString20, readString21, readString22, stickerInfo, readString23,
            readString24, readLong, readInt3, readString25, readString26, readInt4, readString27, flag5,
            readString28, flag6, flag7, mediaModel, flag8, readInt5
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested length whose slots are all null.
        return new AIGCOfflineModel[size];
    }
}
