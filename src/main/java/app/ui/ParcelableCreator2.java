/*
 * Rebuilds six parcelable model types from a Parcel, choosing the type by the variant passed at
 * construction. createFromParcel and newArray switch on the same value, so one instance always
 * creates and sizes the same type. Variants 1 to 5 hand the parcel to the model's own Parcel
 * constructor. Variant 0 reads a nested Effect and then two flag bytes to build a FilterEffect.
 * Unknown variants give null objects and empty arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectplatform.FilterEffect;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerCommerceBean;
import com.ss.android.ugc.aweme.tools.ToolsUrlModel;
import com.ss.android.ugc.aweme.utils.ZoomAnimationUtils;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Parcelable creator shared by several model classes; {@link #variant} selects the type.
 */
public class ParcelableCreator2 implements Parcelable.Creator {

    /**
     * 0 is FilterEffect, 1 FilterBean, 2 FaceStickerBean, 3 FaceStickerCommerceBean, 4
     * ToolsUrlModel, and 5 ZoomAnimationUtils.ZoomInfo.
     */
    public final int variant;

    public ParcelableCreator2(int variant) {
        this.variant = variant;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        switch (this.variant) {
            case 0:
                return createFromParcel$0((ParcelableCreator2) this, (Parcel) source);
            case 1:
                return createFromParcel$1((ParcelableCreator2) this, (Parcel) source);
            case 2:
                return createFromParcel$2((ParcelableCreator2) this, (Parcel) source);
            case 3:
                return createFromParcel$3((ParcelableCreator2) this, (Parcel) source);
            case 4:
                return createFromParcel$4((ParcelableCreator2) this, (Parcel) source);
            case 5:
                return createFromParcel$5((ParcelableCreator2) this, (Parcel) source);
            default:
                // An unknown variant yields a null element instead of throwing.
                return null;
        }
    }

    public static final Object createFromParcel$3(ParcelableCreator2 parcelableCreator2, Parcel source) {
        return new FaceStickerCommerceBean(source);
    }

    public static final Object createFromParcel$5(ParcelableCreator2 parcelableCreator2, Parcel source) {
        return new ZoomAnimationUtils.ZoomInfo(source);
    }

    public static final Object createFromParcel$1(ParcelableCreator2 parcelableCreator2, Parcel source) {
        return new FilterBean(source);
    }

    public static final Object createFromParcel$2(ParcelableCreator2 parcelableCreator2, Parcel source) {
        return new FaceStickerBean(source);
    }

    public static final Object createFromParcel$4(ParcelableCreator2 parcelableCreator2, Parcel source) {
        return new ToolsUrlModel(source);
    }

    public static final Object createFromParcel$0(ParcelableCreator2 parcelableCreator2, Parcel parcel) {
        Effect effect;
        Effect effect2;
        try {
            // Read the wrapped Effect through its own CREATOR, falling back to an empty Effect
            Field declaredField = Effect.class.getField("CREATOR");
            Object obj = declaredField.get(null);
            // A value that is not a Creator is treated as if the field were absent.
            if (!(obj instanceof Parcelable.Creator)) {
                obj = null;
            }
            Parcelable.Creator creator = (Parcelable.Creator) obj;
            // A missing creator and a null read both lead to the fallback below.
            if (creator == null || (effect2 = (Effect) creator.createFromParcel(parcel)) == null) {
                effect = null;
            } else {
                effect = effect2;
            }
        } catch (Exception unused) {
            // Any exception from the reflection or from the read is swallowed and also leads to
            // the fallback.
            effect = null;
        }
        if (effect == null) {
            // Built only when no Effect was obtained; constructing it reads nothing from the
            // parcel.
            effect = new Effect("", new ArrayList(), null, "", "", "", new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), 0, new ArrayList(), null, new ArrayList(), "", null, new ArrayList(), null, 0, 0, -1, "", "", "", "", null, null, "", "", "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "", null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "", false, false);
        }
        FilterEffect filterEffect = new FilterEffect(effect);
        // The two flags are read after the Effect, checked first and then build-in, one byte each,
        // where any nonzero byte means true. The writer must use the same order.
        filterEffect.setChecked(parcel.readByte() != ((byte) 0));
        filterEffect.setBuildIn(parcel.readByte() != ((byte) 0));
        return filterEffect;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.variant) {
            case 0:
                return newArray$0((ParcelableCreator2) this, size);
            case 1:
                return newArray$1((ParcelableCreator2) this, size);
            case 2:
                return newArray$2((ParcelableCreator2) this, size);
            case 3:
                return newArray$3((ParcelableCreator2) this, size);
            case 4:
                return newArray$4((ParcelableCreator2) this, size);
            case 5:
                return newArray$5((ParcelableCreator2) this, size);
            default:
                // An unknown variant gives a zero-length Object array rather than null.
                return new Object[0];
        }
    }

    public static final Object[] newArray$4(ParcelableCreator2 parcelableCreator2, int size) {
        return new ToolsUrlModel[size];
    }

    public static final Object[] newArray$2(ParcelableCreator2 parcelableCreator2, int size) {
        return new FaceStickerBean[size];
    }

    public static final Object[] newArray$5(ParcelableCreator2 parcelableCreator2, int size) {
        return new ZoomAnimationUtils.ZoomInfo[size];
    }

    public static final Object[] newArray$1(ParcelableCreator2 parcelableCreator2, int size) {
        return new FilterBean[size];
    }

    public static final Object[] newArray$3(ParcelableCreator2 parcelableCreator2, int size) {
        return new FaceStickerCommerceBean[size];
    }

    public static final Object[] newArray$0(ParcelableCreator2 parcelableCreator2, int size) {
        // The array's element type matches the variant, so the result is a real FilterEffect array
        // and not a plain Object array.
        return new FilterEffect[size];
    }
}
