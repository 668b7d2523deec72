/*
 * Parcelable.Creator shared by two types: kind 0 builds MediaAudio and kind 1 builds NewUserCount,
 * each through its Parcel constructor. createFromParcel and newArray read the same kind, so arrays
 * match the element type; an unknown kind yields null and an empty Object array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaAudio;
import com.ss.android.ugc.profile.business.profile.model.NewUserCount;

public class ParcelCreator8 implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator8(int i) {
        this.kind = i;
    }

    /**
     * Reads the whole object through MediaAudio's Parcel constructor, so the parcel must be
     * positioned at the start of a MediaAudio's data.
     */
    public static final Object createMediaAudio(ParcelCreator8 creator, Parcel parcel) {
        return new MediaAudio(parcel);
    }

    public static final Object createNewUserCount(ParcelCreator8 creator, Parcel parcel) {
        return new NewUserCount(parcel);
    }

    /**
     * Returns a typed array of nulls of the requested size, as the Creator contract expects from
     * newArray.
     */
    public static final Object[] newMediaAudioArray(ParcelCreator8 creator, int size) {
        return new MediaAudio[size];
    }

    public static final Object[] newUserCountArray(ParcelCreator8 creator, int size) {
        return new NewUserCount[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return createMediaAudio((ParcelCreator8) this, parcel);
            case 1:
                return createNewUserCount((ParcelCreator8) this, parcel);
            default:
                return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return newMediaAudioArray((ParcelCreator8) this, i);
            case 1:
                return newUserCountArray((ParcelCreator8) this, i);
            default:
                return new Object[0];
        }
    }
}
