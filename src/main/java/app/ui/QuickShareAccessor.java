/*
 * Typed lookups into the extraInfo map of a FcpStandardTemplateContextWrapper. Each lookup reads
 * one fixed key and returns the value only if it has the expected type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class QuickShareAccessor {

    public static final QuickExternalShareVM getQuickShareVm(FcpStandardTemplateContextWrapper fcpStandardTemplateContextWrapper) {
        // Returns null for a null wrapper, an absent "quick_share_vm" entry, or a value that is
        // not a QuickExternalShareVM, so callers must handle null.
        if (fcpStandardTemplateContextWrapper != null) {
            Object obj = fcpStandardTemplateContextWrapper.extraInfo.get("quick_share_vm");
            if (obj instanceof QuickExternalShareVM) {
                return (QuickExternalShareVM) obj;
            }
        }
        return null;
    }

    public static final VideoItemParams getVideoItemParams(FcpStandardTemplateContextWrapper fcpStandardTemplateContextWrapper) {
        if (fcpStandardTemplateContextWrapper != null) {
            Object obj = fcpStandardTemplateContextWrapper.extraInfo.get("video_item_params");
            if (obj instanceof VideoItemParams) {
                return (VideoItemParams) obj;
            }
        }
        return null;
    }
}
