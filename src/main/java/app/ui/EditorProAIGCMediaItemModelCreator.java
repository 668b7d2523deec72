/*
 * Rebuilds an EditorProAIGCMediaItemModel from a Parcel by reading every field in a fixed
 * sequence. Strings and numbers are read directly, enums and the generation param go through their
 * own creators, and the string map and integer list are read as a count followed by their entries.
 * The read order must match the order the fields were written, or every later value shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class EditorProAIGCMediaItemModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String slotId = parcel.readString();
        String aigcId = parcel.readString();
        String taskId = parcel.readString();
        float readFloat = parcel.readFloat();
        AIGCGenerationParamType type = AIGCGenerationParamType.CREATOR.createFromParcel(parcel);
        EditorProAIGCMediaItemModelStatus previousStatus = (EditorProAIGCMediaItemModelStatus) EditorProAIGCMediaItemModelStatus.CREATOR.createFromParcel(parcel);
        EditorProAIGCMediaItemModelStatus status = (EditorProAIGCMediaItemModelStatus) EditorProAIGCMediaItemModelStatus.CREATOR.createFromParcel(parcel);
        AIGCGenerationParam param = AIGCGenerationParam.CREATOR.createFromParcel(parcel);
        long creationTime = parcel.readLong();
        String mediaFilePath = parcel.readString();
        String holderPicturePath = parcel.readString();
        // A boolean is stored as an int, and any nonzero value reads as true.
        boolean isSelected = parcel.readInt() != 0;
        String serverDownloadUrl = parcel.readString();
        String referenceImagePath = parcel.readString();
        ArrayList createStringArrayList = parcel.createStringArrayList();
        int readInt = parcel.readInt();
        // A negative count makes the LinkedHashMap constructor throw before any entry is read;
        // zero gives an empty map.
        LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
        int i = 0;
        while (i != readInt) {
            // Each entry is a key string followed by its value string; insertion order is kept,
            // and a repeated key keeps the later value.
            linkedHashMap.put(parcel.readString(), parcel.readString());
            i++;
        }
        String t2IBgFilePath = parcel.readString();
        String serverTaskId = parcel.readString();
        int readInt2 = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt2);
        int i2 = 0;
        while (i2 != readInt2) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
            i2++;
        }
        // The last three strings are read inside the argument list, which Java evaluates left to
        // right, so they fill the final three constructor parameters in order.
        return new EditorProAIGCMediaItemModel(readString, slotId, aigcId, taskId, readFloat, type, previousStatus, status, param, creationTime, mediaFilePath, holderPicturePath, isSelected, serverDownloadUrl, referenceImagePath, createStringArrayList, linkedHashMap, t2IBgFilePath, serverTaskId, arrayList, parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditorProAIGCMediaItemModel[size];
    }
}
