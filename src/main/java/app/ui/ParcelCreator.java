/*
 * Serves as a shared Parcelable.Creator, chosen by kind, that rebuilds ImageModel.Content (kind 0)
 * or LiveCoreSDKData.Quality (kind 1) from a parcel and sizes arrays of the matching type. Any
 * other kind yields null and an empty Object array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.depend.model.live.LiveCoreSDKData;

public class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
        case 0 : {
            return createFromParcelForImageContent(this, parcel);
        }
        case 1 : {
            return createFromParcelForQuality(this, parcel);
        }
        default : {
            return null;
        }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
        case 0 : {
            return newArrayForImageContent(this, i);
        }
        case 1 : {
            return newArrayForQuality(this, i);
        }
        default : {
            return new Object[0];
        }
        }
    }

    public static final Object createFromParcelForImageContent(ParcelCreator creator, Parcel parcel) {
        // The parcel constructor reads the fields, so its read order must match the order in which
        // the type writes itself.
        return new ImageModel.Content(parcel);
    }

    public static final Object[] newArrayForImageContent(ParcelCreator creator, int i) {
        // Returning a typed array lets callers cast the result to the concrete element type; i is
        // the requested length.
        return new ImageModel.Content[i];
    }

    public static final Object createFromParcelForQuality(ParcelCreator creator, Parcel parcel) {
        return new LiveCoreSDKData.Quality(parcel);
    }

    public static final Object[] newArrayForQuality(ParcelCreator creator, int i) {
        return new LiveCoreSDKData.Quality[i];
    }
}
