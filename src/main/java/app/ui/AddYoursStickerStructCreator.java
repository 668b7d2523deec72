/*
 * Rebuilds an AddYoursStickerStruct from a Parcel, reading its fourteen constructor values in one
 * fixed order that must match the order used when it was written. Each nullable value is preceded
 * by an int presence flag, where 0 means null and no payload follows, and each list adds an
 * element count after its flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar;
import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;

import java.util.ArrayList;

public final class AddYoursStickerStructCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Long firstLong = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
        Long secondLong = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
        String text = in.readString();
        Integer number = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        ArrayList avatars;
        if (in.readInt() == 0) {
            avatars = null;
        } else {
            // Reads exactly that many nested avatars through AddYoursAvatar.CREATOR, and each one
            // consumes its own fields from the same parcel.
            int avatarCount = in.readInt();
            avatars = new ArrayList(avatarCount);
            int i = 0;
            while (i != avatarCount) {
                avatars.add(AddYoursAvatar.CREATOR.createFromParcel(in));
                i++;
            }
        }
        Long thirdLong = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
        // A nullable Boolean takes two ints: first presence, then the value, where nonzero means
        // true.
        Boolean firstFlag = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        ArrayList longs;
        if (in.readInt() == 0) {
            longs = null;
        } else {
            // Example: flag 1, count 2 and then two longs give a two-element list, while flag 0
            // gives null rather than an empty list.
            int longCount = in.readInt();
            longs = new ArrayList(longCount);
            int i2 = 0;
            while (i2 != longCount) {
                longs.add(Long.valueOf(in.readLong()));
                i2++;
            }
        }
        Boolean secondFlag = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        // These values are not nullable, so they are read directly with no presence flag.
        long longValue = in.readLong();
        float floatValue = in.readFloat();
        Boolean thirdFlag = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        String secondText = in.readString();
        int intValue = in.readInt();
        return new AddYoursStickerStruct(firstLong, secondLong, text, number, avatars, thirdLong, firstFlag, longs, secondFlag, longValue, floatValue, thirdFlag, secondText, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddYoursStickerStruct[size];
    }
}
