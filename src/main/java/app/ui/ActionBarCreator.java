/*
 * Parcelable creator that restores the shared ActionBar entry instead of building a new object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class ActionBarCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to step past it. Its value is ignored.
        parcel.readInt();
        return AIGroupShotEntry.InChat.ActionBar.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.InChat.ActionBar[i];
    }
}
