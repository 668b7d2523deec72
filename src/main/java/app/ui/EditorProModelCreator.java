/*
 * Rebuilds an EditorProModel from a Parcel by reading its values in one fixed sequence and handing
 * them positionally to the EditorProModel constructor. Values come in a few recurring shapes:
 * booleans as ints, nullable scalars as a presence int followed by the value, lists and maps as a
 * count followed by their elements, and effect infos as inline records read by
 * EditorProEffectInfo.CREATOR. A Parcel carries no field names, so these reads must follow exactly
 * the order in which the values were written. Moving or dropping a single read shifts every later
 * value into the wrong slot.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class EditorProModelCreator implements Parcelable.Creator {
    /**
     * Consumes the parcel strictly front to back, one local per constructor argument, so the read
     * sequence and the argument list below must always change together.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Booleans travel as ints: any nonzero value, not only 1, reads as true.
        boolean flag = parcel.readInt() != 0;
        String readString = parcel.readString();
        boolean flag1 = parcel.readInt() != 0;
        boolean flag2 = parcel.readInt() != 0;
        String readString1 = parcel.readString();
        boolean flag3 = parcel.readInt() != 0;
        long readLong = parcel.readLong();
        // Nullable numbers use a presence int. A 0 yields null and consumes nothing more;
        // otherwise the value follows, so ints 1 then long 42 give Long 42.
        Long optionalLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        Long optionalLong1 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        boolean flag4 = parcel.readInt() != 0;
        // Required lists are a count followed by that many items; a count of 0 yields an empty,
        // non-null list.
        int modelCount = parcel.readInt();
        ArrayList models = new ArrayList<>(modelCount);
        for (int i = 0; i != modelCount; i++) {
            // readParcelable reads a class name and then the object, resolving the class through
            // EditorProModel's class loader.
            models.add(parcel.readParcelable(EditorProModel.class.getClassLoader()));
        }
        ArrayList<String> stringList1 = parcel.createStringArrayList();
        ArrayList<String> stringList2 = parcel.createStringArrayList();
        ArrayList<String> stringList3 = parcel.createStringArrayList();
        boolean flag5 = parcel.readInt() != 0;
        boolean flag6 = parcel.readInt() != 0;
        boolean flag7 = parcel.readInt() != 0;
        int readInt1 = parcel.readInt();
        boolean flag8 = parcel.readInt() != 0;
        boolean flag9 = parcel.readInt() != 0;
        boolean flag10 = parcel.readInt() != 0;
        boolean flag11 = parcel.readInt() != 0;
        int readInt2 = parcel.readInt();
        boolean flag12 = parcel.readInt() != 0;
        boolean flag13 = parcel.readInt() != 0;
        Integer optionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        boolean flag14 = parcel.readInt() != 0;
        ArrayList<String> stringList4 = parcel.createStringArrayList();
        ArrayList<String> stringList5 = parcel.createStringArrayList();
        ArrayList<String> stringList6 = parcel.createStringArrayList();
        ArrayList<String> stringList7 = parcel.createStringArrayList();
        ArrayList<String> stringList8 = parcel.createStringArrayList();
        ArrayList<String> stringList9 = parcel.createStringArrayList();
        boolean flag15 = parcel.readInt() != 0;
        int readInt3 = parcel.readInt();
        int readInt4 = parcel.readInt();
        String readString2 = parcel.readString();
        boolean flag16 = parcel.readInt() != 0;
        boolean flag17 = parcel.readInt() != 0;
        ArrayList optionalModels;
        // Optional lists put a presence int in front of the count. A 0 means the list is null,
        // while a present list with count 0 is empty, so null and empty come back as different
        // values.
        if (parcel.readInt() == 0) {
            optionalModels = null;
        } else {
            int count = parcel.readInt();
            optionalModels = new ArrayList<>(count);
            for (int i = 0; i != count; i++) {
                optionalModels.add(parcel.readParcelable(EditorProModel.class.getClassLoader()));
            }
        }
        ArrayList optionalModels1;
        if (parcel.readInt() == 0) {
            optionalModels1 = null;
        } else {
            int count = parcel.readInt();
            optionalModels1 = new ArrayList<>(count);
            for (int i = 0; i != count; i++) {
                optionalModels1.add(parcel.readParcelable(EditorProModel.class.getClassLoader()));
            }
        }
        // The long list has no presence int and stores raw longs without per-item null markers, so
        // every element read here is non-null.
        int longCount = parcel.readInt();
        ArrayList<Long> longs = new ArrayList<>(longCount);
        for (int i = 0; i != longCount; i++) {
            longs.add(Long.valueOf(parcel.readLong()));
        }
        String readString3 = parcel.readString();
        ArrayList<String> stringList10 = parcel.createStringArrayList();
        ArrayList<String> stringList11 = parcel.createStringArrayList();
        // Effect infos are read inline by EditorProEffectInfo.CREATOR, with no class name before
        // each record, unlike the model lists read through readParcelable.
        int effectCount = parcel.readInt();
        ArrayList effectInfos = new ArrayList<>(effectCount);
        for (int i = 0; i != effectCount; i++) {
            effectInfos.add(EditorProEffectInfo.CREATOR.createFromParcel(parcel));
        }
        int mapSize = parcel.readInt();
        // Map entries arrive as a key string followed by a model. The LinkedHashMap keeps them in
        // read order, and a repeated key overwrites the earlier value, leaving fewer entries than
        // mapSize.
        HashMap modelMap = new LinkedHashMap<>(mapSize);
        for (int i = 0; i != mapSize; i++) {
            modelMap.put(parcel.readString(), parcel.readParcelable(EditorProModel.class.getClassLoader()));
        }
        int effectCount1 = parcel.readInt();
        ArrayList effectInfos1 = new ArrayList<>(effectCount1);
        for (int i = 0; i != effectCount1; i++) {
            effectInfos1.add(EditorProEffectInfo.CREATOR.createFromParcel(parcel));
        }
        int effectCount2 = parcel.readInt();
        ArrayList effectInfos2 = new ArrayList<>(effectCount2);
        for (int i = 0; i != effectCount2; i++) {
            effectInfos2.add(EditorProEffectInfo.CREATOR.createFromParcel(parcel));
        }
        int effectCount3 = parcel.readInt();
        ArrayList effectInfos3 = new ArrayList<>(effectCount3);
        for (int i = 0; i != effectCount3; i++) {
            effectInfos3.add(EditorProEffectInfo.CREATOR.createFromParcel(parcel));
        }
        // A single optional effect info: presence int 0 gives null, otherwise one inline record
        // follows.
        EditorProEffectInfo effectInfo = (EditorProEffectInfo) (parcel.readInt() == 0 ? null
                : EditorProEffectInfo.CREATOR.createFromParcel(parcel));
        EditorProEffectInfo effectInfo1 = (EditorProEffectInfo) (parcel.readInt() == 0 ? null
                : EditorProEffectInfo.CREATOR.createFromParcel(parcel));
        int modelCount1 = parcel.readInt();
        ArrayList models1 = new ArrayList<>(modelCount1);
        for (int i = 0; i != modelCount1; i++) {
            models1.add(parcel.readParcelable(EditorProModel.class.getClassLoader()));
        }
        ArrayList<String> stringList12 = parcel.createStringArrayList();
        ArrayList<String> stringList13 = parcel.createStringArrayList();
        ArrayList<String> stringList14 = parcel.createStringArrayList();
        // A nullable Boolean takes two ints: the presence int, then the value int, where nonzero
        // means true.
        Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        ArrayList<String> stringList15 = parcel.createStringArrayList();
        int concurrentMapSize = parcel.readInt();
        // Unlike modelMap, this map does not keep read order. ConcurrentHashMap also throws
        // NullPointerException on a null key or value, so a null string or parcelable here ends
        // the whole read with that exception.
        ConcurrentHashMap concurrentModelMap = new ConcurrentHashMap<>(concurrentMapSize);
        for (int i = 0; i != concurrentMapSize; i++) {
            concurrentModelMap.put(parcel.readString(), parcel.readParcelable(EditorProModel.class.getClassLoader()));
        }
        ArrayList<String> stringList16 = parcel.createStringArrayList();
        boolean flag18 = parcel.readInt() != 0;
        boolean flag19 = parcel.readInt() != 0;
        String readString4 = parcel.readString();
        long readLong1 = parcel.readLong();
        boolean flag20 = parcel.readInt() != 0;
        // Arguments are passed positionally in read order; the constructor's parameter list is the
        // reference for what each local holds.
        return new EditorProModel(flag, readString, flag1, flag2, readString1, flag3, readLong, optionalLong, optionalLong1,
                flag4, models, stringList1, stringList2, stringList3, flag5, flag6, flag7, readInt1, flag8, flag9, flag10,
                flag11, readInt2, flag12, flag13, optionalInt, flag14, stringList4, stringList5, stringList6, stringList7,
                stringList8, stringList9, flag15, readInt3, readInt4, readString2, flag16, flag17, optionalModels,
                optionalModels1, longs, readString3, stringList10, stringList11, effectInfos, modelMap, effectInfos1,
                effectInfos2, effectInfos3, effectInfo, effectInfo1, models1, stringList12, stringList13, stringList14,
                optionalFlag, stringList15, concurrentModelMap, stringList16, flag18, flag19, readString4, readLong1,
                flag20);
    }

    /**
     * Returns an EditorProModel array of the requested length with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new EditorProModel[i];
    }
}
