/*
 * Keeps a current photo index for each string key in an insertion-ordered map. Setting stores a
 * record, reusing an existing one through copy, and reading returns -1 for an absent key. Clearing
 * drops the entry, and set and clear both ignore null or empty keys.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.PhotoModeETData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PhotoModeEtStore implements KeyValueStore6 {
    public final Map<String, PhotoModeETData> dataMap = new LinkedHashMap<>();

    @Override
    public final void clearCurrentPhotoIndex(String str) {
        // Null or empty keys are ignored here as in setCurrentPhotoIndex, so such keys never enter
        // the map.
        if (str != null && str.length() != 0) {
            if (this.dataMap.containsKey(str)) {
                this.dataMap.remove(str);
            }
        }
    }

    @Override
    public final void setCurrentPhotoIndex(int i, String str) {
        String anchor = str;
        if (anchor != null && anchor.length() != 0) {
            PhotoModeETData photoModeETData;
            // An existing record is replaced by a copy carrying the new index rather than changed
            // in place. A key mapped to null falls through and gets a fresh record.
            if (this.dataMap.containsKey(anchor)) {
                photoModeETData = this.dataMap.get(anchor);
                if (photoModeETData != null) {
                    this.dataMap.put(anchor, photoModeETData.copy(i));
                    return;
                }
            }
            photoModeETData = new PhotoModeETData(i);
            this.dataMap.put(anchor, photoModeETData);
        }
    }

    @Override
    public final int getCurrentPhotoIndex(String str) {
        PhotoModeETData photoModeETData = this.dataMap.get(str);
        // A key that is null or never set misses the map, so -1 stands for "no index stored".
        return photoModeETData != null ? photoModeETData.currentPhotoIndex : -1;
    }
}
