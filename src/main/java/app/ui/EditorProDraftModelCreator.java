/*
 * Rebuilds an EditorProDraftModel from a Parcel by reading its fields in a fixed order. The order
 * is three string sets, an effect list, three parcelable restore models, a path, a revision flag,
 * a string map, a revision type, a serializable video object, a string, and a run of int-encoded
 * flags. The reads must match the writing side exactly, because one shifted read makes every later
 * field come out wrong. Each collection is stored as an int count followed by its items.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EditorProDraftModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reading the static Companion field makes sure EditorProDraftModel is initialized before
        // the parcel is read.
        EditorProDraftModel.Companion.getClass();
        String nleData = (String) parcel.readString();
        // The count comes before the items, and null strings are skipped. CopyOnWriteArraySet
        // drops duplicates, so a count of 3 holding one null and two equal strings yields one
        // element. A count of zero or less reads nothing.
        int size = parcel.readInt();
        CopyOnWriteArraySet<String> nleCreativeResPaths = new CopyOnWriteArraySet<>();
        for (int i = 0; i < size; ++i) {
            String type = (String) parcel.readString();
            if (type != null) {
                nleCreativeResPaths.add(type);
            }
        }
        // This set uses the same count-then-items layout as the one above.
        int size2 = parcel.readInt();
        CopyOnWriteArraySet<String> nlePublicResPaths = new CopyOnWriteArraySet<>();
        for (int j = 0; j < size2; ++j) {
            String type = (String) parcel.readString();
            if (type != null) {
                nlePublicResPaths.add(type);
            }
        }
        // This set uses the same layout again, and all three sets must be read in this order.
        int size3 = parcel.readInt();
        CopyOnWriteArraySet<String> nleThirdResPaths = new CopyOnWriteArraySet<>();
        for (int k = 0; k < size3; ++k) {
            String type = (String) parcel.readString();
            if (type != null) {
                nleThirdResPaths.add(type);
            }
        }
        int size4 = parcel.readInt();
        // Effects are read with EditorProEffectInfo's class loader so their Parcelable creator can
        // be found. Null entries are dropped, so the list may be shorter than size4.
        CopyOnWriteArrayList effectsInfo = new CopyOnWriteArrayList();
        for (int l = 0; l < size4; ++l) {
            Parcelable parcelable =
                    (Parcelable) parcel.readParcelable(EditorProEffectInfo.class.getClassLoader());
            if (parcelable != null) {
                effectsInfo.add(parcelable);
            }
        }
        // Each restore model is a single nullable parcelable, read with the draft model's class
        // loader; a missing one stays null.
        MusicBuzModel musicBuzModelForRestore =
                (MusicBuzModel) parcel.readParcelable(EditorProDraftModel.class.getClassLoader());
        EditorProAIGCInfoModel editorProAIGCInfoForRestore =
                (EditorProAIGCInfoModel) parcel.readParcelable(EditorProDraftModel.class.getClassLoader());
        MagicCombineEffectModel editorProMagicInfoForRestore =
                (MagicCombineEffectModel) parcel.readParcelable(EditorProDraftModel.class.getClassLoader());
        String nleDataPath = (String) parcel.readString();
        int size5 = parcel.readInt();
        // Booleans are sent as ints, and any nonzero value means true, so 2 reads as true just
        // like 1.
        boolean isRevisionEdit = size5 != 0;
        int entryCount = parcel.readInt();
        // entryCount is also the initial capacity, so a negative count makes the ConcurrentHashMap
        // constructor throw IllegalArgumentException. Each entry is a key string followed by a
        // value string, and pairs with a null side are skipped because ConcurrentHashMap rejects
        // nulls.
        ConcurrentHashMap<String, String> modificationData = new ConcurrentHashMap<>(entryCount);
        for (int n = 0; n < entryCount; ++n) {
            String key = (String) parcel.readString();
            String value = (String) parcel.readString();
            if (key != null && value != null) {
                modificationData.put(key, value);
            }
        }
        int revisionEditType = parcel.readInt();
        // readSerializable yields null if null was written, and the cast throws ClassCastException
        // if another type arrives.
        MvCreateVideoData mvCreateVideoData = (MvCreateVideoData) parcel.readSerializable();
        int photoToVideoInt = parcel.readInt();
        boolean isPhotoToVideo = photoToVideoInt != 0;
        int biSplitInt = parcel.readInt();
        boolean isBiSplit = biSplitInt != 0;
        String biSplitModel = (String) parcel.readString();
        int planModeInt = parcel.readInt();
        boolean isPlanMode = planModeInt != 0;
        int draftFirstTabInt = parcel.readInt();
        boolean isDraftFirstTab = draftFirstTabInt != 0;
        int fromH5WebInt = parcel.readInt();
        boolean isFromH5Web = fromH5WebInt != 0;
        int canUndoInt = parcel.readInt();
        boolean canUndo = canUndoInt != 0;
        // The constructor arguments follow the read order above.
        return new EditorProDraftModel(
                nleData,
                nleCreativeResPaths,
                nlePublicResPaths,
                nleThirdResPaths,
                effectsInfo,
                musicBuzModelForRestore,
                editorProAIGCInfoForRestore,
                editorProMagicInfoForRestore,
                nleDataPath,
                isRevisionEdit,
                modificationData,
                revisionEditType,
                mvCreateVideoData,
                isPhotoToVideo,
                isBiSplit,
                biSplitModel,
                isPlanMode,
                isDraftFirstTab,
                isFromH5Web,
                canUndo
        );
    }
    @Override
    public Object[] newArray(int size) {
        // The array has the requested length with every slot null, as Parcelable.Creator requires.
        return new EditorProDraftModel[size];
    }
}
