/*
 * Recreates objects from a Parcel for one of five types chosen by kind: HttpHeader,
 * VideoShare2GifEditContext, VEAudioEffectBean, Album and Item, each built through its Parcel
 * constructor. newArray switches on the same kind, so the array element type matches the objects
 * created. Unlike the listener classes there is no target; the kind alone decides the type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.ugc.aweme.share.gif.VideoShare2GifEditContext;
import com.ss.android.vesdk.VEAudioEffectBean;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

public class ParcelCreator6 implements Parcelable.Creator {
    /**
     * Fixed at construction, so a creator built with kind 3 produces only Album objects and Album
     * arrays.
     */
    public final int kind;

    public ParcelCreator6(int i) {
        this.kind = i;
    }

    /**
     * The Parcel is handed straight to the type's constructor; this creator reads nothing from it
     * itself.
     */
    public static final Object createFromParcel$0(ParcelCreator6 parcelCreator6, Parcel parcel) {
        return new HttpHeader(parcel);
    }

    public static final Object createFromParcel$1(ParcelCreator6 parcelCreator6, Parcel parcel) {
        return new VideoShare2GifEditContext(parcel);
    }

    public static final Object createFromParcel$2(ParcelCreator6 parcelCreator6, Parcel parcel) {
        return new VEAudioEffectBean(parcel);
    }

    public static final Object createFromParcel$3(ParcelCreator6 parcelCreator6, Parcel parcel) {
        return new Album(parcel);
    }

    public static final Object createFromParcel$4(ParcelCreator6 parcelCreator6, Parcel parcel) {
        return new Item(parcel);
    }

    /**
     * Returns an array of the requested length with null entries, typed to match the kind; for
     * example, newArray(3) for kind 4 gives an Item array of length 3.
     */
    public static final Object[] newArray$0(ParcelCreator6 parcelCreator6, int i) {
        return new HttpHeader[i];
    }

    public static final Object[] newArray$1(ParcelCreator6 parcelCreator6, int i) {
        return new VideoShare2GifEditContext[i];
    }

    public static final Object[] newArray$2(ParcelCreator6 parcelCreator6, int i) {
        return new VEAudioEffectBean[i];
    }

    public static final Object[] newArray$3(ParcelCreator6 parcelCreator6, int i) {
        return new Album[i];
    }

    public static final Object[] newArray$4(ParcelCreator6 parcelCreator6, int i) {
        return new Item[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return createFromParcel$0(this, parcel);
            case 1:
                return createFromParcel$1(this, parcel);
            case 2:
                return createFromParcel$2(this, parcel);
            case 3:
                return createFromParcel$3(this, parcel);
            case 4:
                return createFromParcel$4(this, parcel);
            // An unknown kind yields null instead of an object.
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return newArray$0(this, i);
            case 1:
                return newArray$1(this, i);
            case 2:
                return newArray$2(this, i);
            case 3:
                return newArray$3(this, i);
            case 4:
                return newArray$4(this, i);
            // An unknown kind yields an empty Object array, whatever length was asked for.
            default:
                return new Object[0];
        }
    }
}
