/*
 * Reports whether an attachment carries a usable media URL: the URL struct must exist and the
 * first entry of its list must be a non-empty string.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaURLStruct;

import java.util.List;

public final class MediaUrlChecker {
    public static final int DEFAULT_FLAG = 0;
    
    public static boolean hasMediaUrl(Attachment attachment) {
        MediaURLStruct mediaUrl = attachment.getMediaUrlStruct();
        if (mediaUrl == null) {
            return false;
        }
        
        List<String> urlList = mediaUrl.url_list;
        // Null and empty lists both fail here, so firstOrNull always sees at least one element; a
        // null first entry still fails below.
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        
        String firstUrl = ListUtils17.firstOrNull(urlList);
        return firstUrl != null && firstUrl.length() != 0;
    }
}
