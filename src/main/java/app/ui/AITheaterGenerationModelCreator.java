/*
 * Rebuilds a WritableAITheaterGenerationModel from a Parcel. Fields are read in a fixed order,
 * which must match the order in which the model writes them, or later values are misread. First
 * comes a counted list of parcelables, then a map that may be absent, then strings, an enum, two
 * statuses, numbers and string lists. newArray supplies typed arrays to the Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.common.UsageStatus;
import com.ss.android.ugc.aweme.theater.model.WritableAITheaterGenerationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AITheaterGenerationModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        HashMap linkedHashMap;
        // The list is stored as its size followed by that many parcelables. A size of zero gives
        // an empty list and reads nothing more.
        int listSize = parcel.readInt();
        ArrayList packedImageList = new ArrayList<>(listSize);
        int mapIndex = 0;
        for (int index = 0; index < listSize; index++) {
            packedImageList.add(parcel.readParcelable(WritableAITheaterGenerationModel.class.getClassLoader()));
        }
        // A nonzero int says a map follows. Zero means the map was null, so the model receives
        // null rather than an empty map.
        if (parcel.readInt() != 0) {
            int mapSize = parcel.readInt();
            linkedHashMap = new LinkedHashMap<>(mapSize);
            // Each entry is read as a key parcelable, then a value parcelable. LinkedHashMap keeps
            // the entries in the order they were written.
            for (; mapIndex != mapSize; mapIndex++) {
                linkedHashMap.put(parcel.readParcelable(WritableAITheaterGenerationModel.class.getClassLoader()), parcel.readParcelable(WritableAITheaterGenerationModel.class.getClassLoader()));
            }
        } else {
            linkedHashMap = null;
        }
        ArrayList<String> topicList = parcel.createStringArrayList();
        String prompt = parcel.readString();
        // The enum is stored as its name. valueOf throws if that string is null or matches no
        // EntranceScene3 constant.
        EntranceScene3 entranceScene = EntranceScene3.valueOf(parcel.readString());
        UsageStatus generationStatus = (UsageStatus) parcel.readParcelable(WritableAITheaterGenerationModel.class.getClassLoader());
        UsageStatus publishStatus = (UsageStatus) parcel.readParcelable(WritableAITheaterGenerationModel.class.getClassLoader());
        String taskId = parcel.readString();
        String coverUrl = parcel.readString();
        String errorMessage = parcel.readString();
        int progress = parcel.readInt();
        long createTime = parcel.readLong();
        long updateTime = parcel.readLong();
        ArrayList<String> statusReasonList = parcel.createStringArrayList();
        ArrayList<String> styledImageList = parcel.createStringArrayList();
        long expireTime = parcel.readLong();
        int retryCount = parcel.readInt();
        String extra = parcel.readString();
        String source = parcel.readString();
        String requestId = parcel.readString();
        // Argument order here follows the model's constructor, not the order of reading, so a new
        // field must be placed correctly in both.
        return new WritableAITheaterGenerationModel(packedImageList, linkedHashMap, topicList, prompt, entranceScene, generationStatus, publishStatus, taskId, coverUrl, errorMessage, progress, createTime, updateTime, statusReasonList, styledImageList, expireTime, retryCount, extra, source, requestId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WritableAITheaterGenerationModel[size];
    }
}
