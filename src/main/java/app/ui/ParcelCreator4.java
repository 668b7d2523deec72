/*
 * Parcelable creator serving five types, chosen by kind: 0 VEPlatform, 1 TEFrameRateRange, 2
 * TEFrameSizei, 3 PreloadExtraInfo, 4 Linker.LibInfo. createFromParcel and newArray switch on the
 * same kind, so one instance pairs reading and array creation for a single type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.medialib.util.VEPlatformUtils;
import com.ss.android.ttvecamera.TEFrameRateRange;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ugc.aweme.preload.PreloadExtraInfo;
import com.ttnet.org.chromium.base.library_loader.Linker;

public class ParcelCreator4 implements Parcelable.Creator {
    public final int kind;
    public ParcelCreator4(int kind) {
        this.kind = kind;
    }

    public static final Object readPlatform(app.ui.ParcelCreator4 me, Parcel parcel) {
        VEPlatformUtils.VEPlatform[] temp = VEPlatformUtils.VEPlatform.values();
        // The parcel holds the enum's ordinal: reading 2 returns values()[2], the third constant,
        // and an int outside the range throws ArrayIndexOutOfBoundsException.
        return (Object)temp[parcel.readInt()];
    }

    public static final Object[] newPlatformArray(app.ui.ParcelCreator4 me, int size) {
        // Arrays carry the concrete element type, so callers can cast them back to that array
        // type.
        return (Object[])(new VEPlatformUtils.VEPlatform[size]);
    }

    public static final Object readFrameRateRange(app.ui.ParcelCreator4 me, Parcel parcel) {
        // The non-enum types read their own fields through their Parcel constructors.
        return (Object)(new TEFrameRateRange(parcel));
    }

    public static final Object[] newFrameRateRangeArray(app.ui.ParcelCreator4 me, int size) {
        return (Object[])(new TEFrameRateRange[size]);
    }

    public static final Object readFrameSize(app.ui.ParcelCreator4 me, Parcel parcel) {
        return (Object)(new TEFrameSizei(parcel));
    }

    public static final Object[] newFrameSizeArray(app.ui.ParcelCreator4 me, int size) {
        return (Object[])(new TEFrameSizei[size]);
    }

    public static final Object readPreloadExtraInfo(app.ui.ParcelCreator4 me, Parcel parcel) {
        return (Object)(new PreloadExtraInfo(parcel));
    }

    public static final Object[] newPreloadExtraInfoArray(app.ui.ParcelCreator4 me, int size) {
        return (Object[])(new PreloadExtraInfo[size]);
    }

    public static final Object readLibInfo(app.ui.ParcelCreator4 me, Parcel parcel) {
        return (Object)(new Linker.LibInfo(parcel));
    }

    public static final Object[] newLibInfoArray(app.ui.ParcelCreator4 me, int size) {
        return (Object[])(new Linker.LibInfo[size]);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
        case 0: return readPlatform(this, parcel);
        case 1: return readFrameRateRange(this, parcel);
        case 2: return readFrameSize(this, parcel);
        case 3: return readPreloadExtraInfo(this, parcel);
        case 4: return readLibInfo(this, parcel);
        }
        // An unknown kind yields null instead of an object.
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
        case 0: return newPlatformArray(this, size);
        case 1: return newFrameRateRangeArray(this, size);
        case 2: return newFrameSizeArray(this, size);
        case 3: return newPreloadExtraInfoArray(this, size);
        case 4: return newLibInfoArray(this, size);
        }
        // An unknown kind yields an empty Object array whatever size was asked for.
        return new Object[0];
    }
}
