/*
 * Rebuilds an AddYoursStickerModel from a Parcel by reading the base sticker model first and then
 * each field in a fixed order, and creates typed arrays for it. The reads must follow exactly the
 * order and encoding the writer used, since a Parcel holds no field names and one misplaced read
 * shifts every later value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import java.util.ArrayList;

public final class AddYoursStickerModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        ArrayList<Long> arrayList;
        // The nested base sticker model comes first in the stream and consumes its own fields
        // before any of this model's fields are read.
        BaseStickerModel createFromParcel = BaseStickerModel.CREATOR.createFromParcel(in);
        Float f = null;
        // A nullable value is stored as an int presence flag followed by the value only when the
        // flag is non-zero; a zero flag gives null and reads nothing more.
        Long valueOf = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;
        String readString = in.readString();
        String readString2 = in.readString();
        // Booleans are stored as ints, so any non-zero value reads as true.
        boolean z = in.readInt() != 0;
        boolean z2 = in.readInt() != 0;
        boolean z3 = in.readInt() != 0;
        // The list uses a presence flag, then a count, then that many longs: flag 1, count 2 and
        // two longs give a two-element list, while flag 0 gives null.
        if (in.readInt() != 0) {
            int readInt = in.readInt();
            arrayList = new ArrayList<>(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Long.valueOf(in.readLong()));
            }
        } else {
            arrayList = null;
        }
        String readString3 = in.readString();
        Integer valueOf2 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        // These two fields are not nullable, so they are read directly with no presence flag in
        // front.
        float readFloat = in.readFloat();
        int readInt2 = in.readInt();
        String readString4 = in.readString();
        Long valueOf3 = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
        boolean z4 = in.readInt() != 0;
        boolean z5 = in.readInt() != 0;
        Integer valueOf4 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        boolean z6 = in.readInt() != 0;
        String readString5 = in.readString();
        Long valueOf5 = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
        boolean z7 = in.readInt() != 0;
        // The last field is a nullable float; f keeps its initial null unless the flag is
        // non-zero.
        if (in.readInt() != 0) {
            f = Float.valueOf(in.readFloat());
        }
        // The constructor arguments follow the read order, so adding a field means changing the
        // reads, this call and the writer together.
        return new AddYoursStickerModel(createFromParcel, valueOf, readString, readString2, z, z2, z3, arrayList, readString3, valueOf2, readFloat, readInt2, readString4, valueOf3, z4, z5, valueOf4, z6, readString5, valueOf5, z7, f);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddYoursStickerModel[size];
    }
}
