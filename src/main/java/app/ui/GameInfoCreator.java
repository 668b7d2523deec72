/*
 * Rebuilds a GameInfo from a Parcel. Fields are read in a fixed order that must match the order
 * GameInfo writes them: a string list, an effect, an optional list, a finished flag, then two enum
 * names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.interactive.task.game.GameInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;

public final class GameInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        Effect effect = (Effect) parcel.readParcelable(GameInfo.class.getClassLoader());
        ArrayList arrayList = null;
        // A nonzero int marks the list as present and is followed by its size. Zero leaves the
        // list null.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList<>(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(parcel.readParcelable(GameInfo.class.getClassLoader()));
                i++;
            }
        }
        // The two strings are enum names, and valueOf throws if either is null or unknown.
        return new GameInfo(createStringArrayList, effect, arrayList, parcel.readInt() != 0, RankType.valueOf(parcel.readString()), RankingSortOrder.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new GameInfo[size];
    }
}
