/*
 * Moves AIGC metadata between AIGCInfo objects: copyInfo transfers fields from a source to a
 * target, mergeInfos folds extra infos into a primary one, and toJson serializes through
 * GsonProtectorUtils with a new Gson.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.AlbumAigc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AigcInfoUtils {
    /**
     * Copies from the first argument into the second; the bucket task id and the extra element
     * C2PA map are not set here.
     */
    public static final void copyInfo(AIGCInfo aIGCInfo, AIGCInfo aIGCInfo2) {
        aIGCInfo2.setType(aIGCInfo.getType());
        aIGCInfo2.setEtMap(aIGCInfo.getEtMap());
        aIGCInfo2.setC2paPath(aIGCInfo.getC2paPath());
        aIGCInfo2.setErrorCode(aIGCInfo.getErrorCode());
        aIGCInfo2.setContainFormatList(aIGCInfo.getContainFormatList());
        aIGCInfo2.setFullyAIGC(aIGCInfo.isFullyAIGC());
        aIGCInfo2.setMinorEdit(aIGCInfo.isMinorEdit());
        // A null or empty source album list leaves the target's existing list in place instead of
        // clearing it.
        List<AlbumAigc> list = aIGCInfo.getAlbumAigc();
        if (list != null && !list.isEmpty()) {
            aIGCInfo2.setAlbumAigc(aIGCInfo.getAlbumAigc());
        }
        aIGCInfo2.setV2Format(aIGCInfo.isV2Format());
    }

    /**
     * Null extras are skipped in both passes; each remaining extra's C2PA path is recorded under
     * its bucket task id, nothing is recorded if the primary's map is null, and a repeated id
     * keeps the later path.
     */
    public static final void mergeInfos(AIGCInfo aIGCInfo, AIGCInfo... aIGCInfoArr) {
        for (AIGCInfo aIGCInfo2 : aIGCInfoArr) {
            if (aIGCInfo2 != null) {
                HashMap<String, String> hashMap = aIGCInfo.getExtraElementC2pas();
                if (hashMap != null) {
                    hashMap.put(aIGCInfo2.getBucketTaskId(), aIGCInfo2.getC2paPath());
                }
            }
        }
        ArrayList arrayList = new ArrayList<>();
        for (AIGCInfo aIGCInfo3 : aIGCInfoArr) {
            if (aIGCInfo3 != null) {
                List<AlbumAigc> list = aIGCInfo3.getAlbumAigc();
                if (list != null) {
                    arrayList.add(list);
                }
            }
        }
        // The primary's album list is replaced only when the flattened extras are non-empty,
        // combined with any list it already holds.
        List list2 = NestedListUtils.flatten(arrayList);
        if (!((ArrayList) list2).isEmpty()) {
            List<AlbumAigc> list3 = aIGCInfo.getAlbumAigc();
            aIGCInfo.setAlbumAigc(list3 != null ? IterableUtils.concatLists(list2, list3) : list2);
        }
    }

    public static final String toJson(AIGCInfo aIGCInfo) {
        return GsonProtectorUtils.toJson(new Gson(), aIGCInfo);
    }
}
