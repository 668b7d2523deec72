/*
 * Reads the media box cover page setting once at class load, with homepage_hot as the default
 * page, and reports whether a page name is in its pages list.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.video.experiment.mediabox.cover.MediaBoxCoverPage;

import java.util.List;

public final class MediaBoxCoverPageHolder {
    public static final MediaBoxCoverPage coverPageConfig;

    static {
        MediaBoxCoverPage mediaBoxCoverPage = new MediaBoxCoverPage(ListUtils16.asList(new String[]{"homepage_hot"}));
        // No null fallback is applied to the lookup result, which is why isPageInCoverList
        // null-checks the config.
        coverPageConfig = (MediaBoxCoverPage) SettingsManager2.getPrimaryProvider().getValue(MediaBoxCoverPage.class, mediaBoxCoverPage, "page_enable_mediabox_cover", true);
    }

    public static final boolean isPageInCoverList(String str) {
        // A null or empty page name returns false at once; so do a null config and a null pages
        // list.
        if (!TextUtils.isEmpty(str)) {
            MediaBoxCoverPage mediaBoxCoverPage = MediaBoxCoverPageHolder.coverPageConfig;
            if (mediaBoxCoverPage != null) {
                List list = mediaBoxCoverPage.pages;
                if (list != null && ListUtils17.contains(list, str)) {
                    return true;
                }
            }
        }
        return false;
    }
}
