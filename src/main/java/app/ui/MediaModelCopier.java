/*
 * Copies an ordered media list into new TikTokMediaModel objects and renumbers them by position;
 * the copying does not touch the static cache map.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaModelCopier {
    /**
     * Static map of cached entries keyed by string, shared by every user of the class.
     */
    public static final ConcurrentHashMap<String, CachedMediaEntry> cache = new ConcurrentHashMap<>();

    /**
     * The input must hold only TikTokMediaModel items, or the cast throws; an empty list yields an
     * empty ArrayList.
     */
    public static ArrayList cloneMediaList(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it2 = list.iterator();
        int i = 0;
        while (it2.hasNext()) {
            int i2 = i + 1;
            // Guards against the position counter overflowing int, which would take more than
            // Integer.MAX_VALUE items.
            if (i >= 0) {
                TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) it2.next();
                TikTokMediaModel tikTokMediaModel2 = null;
                try {
                    // Prefers clone(), and falls back to copy() when the clone is not a
                    // TikTokMediaModel or when clone throws.
                    MediaModel clone = tikTokMediaModel.clone();
                    if (clone instanceof TikTokMediaModel) {
                        tikTokMediaModel2 = (TikTokMediaModel) clone;
                    }
                    if (tikTokMediaModel2 == null) {
                        tikTokMediaModel2 = tikTokMediaModel.copy();
                    }
                } catch (Exception unused) {
                    tikTokMediaModel2 = tikTokMediaModel.copy();
                }
                // These fields are copied explicitly so that they match the source whichever path
                // produced the copy.
                tikTokMediaModel2.originLocalUriPath = tikTokMediaModel.originLocalUriPath;
                tikTokMediaModel2.absolutePath = tikTokMediaModel.absolutePath;
                tikTokMediaModel2.startTime = tikTokMediaModel.startTime;
                tikTokMediaModel2.endTime = tikTokMediaModel.endTime;
                tikTokMediaModel2.speed = tikTokMediaModel.speed;
                // selectIndex is 1-based and mediaIndex is 0-based: for three items they become 1,
                // 2, 3 and 0, 1, 2, replacing the source values.
                tikTokMediaModel2.selectIndex = i2;
                tikTokMediaModel2.abRollIndex = tikTokMediaModel.abRollIndex;
                tikTokMediaModel2.mediaIndex = i;
                tikTokMediaModel2.mediaRatio = tikTokMediaModel.mediaRatio;
                tikTokMediaModel2.clipDuration = tikTokMediaModel.clipDuration;
                tikTokMediaModel2.isFromRecord = tikTokMediaModel.isFromRecord;
                tikTokMediaModel2.canClip = tikTokMediaModel.canClip;
                tikTokMediaModel2.newFlag = tikTokMediaModel.newFlag;
                tikTokMediaModel2.selectionScenario = tikTokMediaModel.selectionScenario;
                tikTokMediaModel2.isLiveRecordingsGuide = tikTokMediaModel.isLiveRecordingsGuide;
                arrayList.add(tikTokMediaModel2);
                i = i2;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList;
    }
}
