/*
 * Reads a LivePhotoModel back from a Parcel field by field, then calls the constructor with the
 * values in read order. Nested preview, memory and transition types are read through their own
 * CREATORs. Element models are read with readParcelable using LivePhotoModel's class loader. The
 * sequence has to mirror the writer exactly, because the parcel holds no field names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoMemoryState;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoTransitionEffectParam;
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Parcelable creator for LivePhotoModel. */
public final class LivePhotoModelCreator
        implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new LivePhotoModel[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Preview mode and memory state are read with no null flag in front of them, so the writer
        // must always have written both.
        LivePhotoPreviewMode  previewMode   = LivePhotoPreviewMode.CREATOR.createFromParcel(parcel);
        LivePhotoMemoryState  memoryState   = LivePhotoMemoryState.CREATOR.createFromParcel(parcel);

        // photoList ──────────────────────────────────────────────
        int size1 = parcel.readInt();
        // A negative size1 makes the ArrayList constructor throw. Otherwise the loop reads exactly
        // size1 parcelables, in order.
        List list = new ArrayList(size1);
        for (int i = 0; i != size1; ++i) {
            list.add(parcel.readParcelable(LivePhotoModel.class.getClassLoader()));
        }
        List<LivePhotoModel> photoList = (List<LivePhotoModel>) list;

        // photoMap ───────────────────────────────────────────────
        int size2 = parcel.readInt();
        Map map = new LinkedHashMap(size2);
        for (int i2 = 0; i2 != size2; ++i2) {
            // In each pair the key is read before the value. LinkedHashMap keeps the parcel's
            // order, and a repeated key overwrites the earlier value while still using up both
            // reads.
            map.put(parcel.readString(), parcel.readParcelable(LivePhotoModel.class.getClassLoader()));
        }
        Map<String, LivePhotoModel> photoMap = (Map<String, LivePhotoModel>) map;

        // transitionEffectParam ──────────────────────────────────
        LivePhotoTransitionEffectParam transitionEffectParam =
                parcel.readInt() == 0
                        ? null
                        : ((LivePhotoTransitionEffectParam) LivePhotoTransitionEffectParam.CREATOR.createFromParcel(parcel));

        // misc scalars ───────────────────────────────────────────
        boolean muteAudio            = parcel.readInt() != 0;
        boolean needFrameAntshaking  = parcel.readInt() != 0;
        // Scalars are read in this exact order, with the long in the middle. Reading the long out
        // of place would shift every later read.
        int     seamlessLoopType     = parcel.readInt();
        long    totalDuration        = parcel.readLong();
        int     secondaryType        = parcel.readInt();

        // cropData  (Serializable cast → CropData) ──────────────
        Serializable s = parcel.readSerializable();
        // The cast throws ClassCastException if the serialized object is not a CropData. A null
        // read passes through as null.
        CropData cropData = (CropData) s;

        return new LivePhotoModel(
                previewMode,
                memoryState,
                photoList,
                photoMap,
                transitionEffectParam,
                muteAudio,
                needFrameAntshaking,
                seamlessLoopType,
                totalDuration,
                secondaryType,
                cropData);
    }
}
