/*
 * Rebuilds an EditorProAIGCInfoModel from a Parcel by reading, in a fixed order, a counted list of
 * media items, a task info record, two counted maps keyed by strings, an album create record and
 * camera parameters. Each value is read through its own type's CREATOR. A Parcel carries no field
 * names, so this order must mirror the write order exactly, and the values reach the constructor
 * in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.MagicI2InfoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class EditorProAIGCInfoModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Each collection is prefixed by its element count. A count of 0 skips the loop and gives
        // an empty list or map, and the count also sets the initial capacity.
        int mediaItemModelMapItemCount = in.readInt();
        ArrayList arrayList = new ArrayList(mediaItemModelMapItemCount);
        for (int i = 0; i != mediaItemModelMapItemCount; i++) {
            arrayList.add(EditorProAIGCMediaItemModel.CREATOR.createFromParcel(in));
        }
        final TaskInfoInCreativeModel taskInfo = TaskInfoInCreativeModel.CREATOR.createFromParcel(in);
        int valuesItemCount = in.readInt();
        HashMap valuesMap = new HashMap(valuesItemCount);
        for (int j = 0; j != valuesItemCount; j++) {
            // Each entry is a key string followed at once by its value record. A repeated key
            // keeps the later value, so the map can end up smaller than the count.
            valuesMap.put(in.readString(), AIGCGenerationParam.CREATOR.createFromParcel(in));
        }
        int magicI2InfoMapItemCount = in.readInt();
        HashMap nodeIdAndI2IparamsMap = new HashMap(magicI2InfoMapItemCount);
        for (int i2 = 0; i2 != magicI2InfoMapItemCount; i2++) {
            nodeIdAndI2IparamsMap.put(in.readString(), MagicI2InfoModel.CREATOR.createFromParcel(in));
        }
        // These last two records are read after both maps. For example, a parcel with 2 media
        // items, 1 value entry and 0 map entries is read as list, task info, map, map, album
        // record, camera record.
        EditorTabAlbumAICreate albumAICreate = EditorTabAlbumAICreate.CREATOR.createFromParcel(in);
        final AiPlaygroundCameraModel cameraParams = AiPlaygroundCameraModel.CREATOR.createFromParcel(in);
        return new EditorProAIGCInfoModel(arrayList, taskInfo, valuesMap, nodeIdAndI2IparamsMap, albumAICreate, cameraParams);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new EditorProAIGCInfoModel[i];
    }
}
