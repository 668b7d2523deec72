/*
 * Returns a page identifier, preferring the value cached on AppInitializer and otherwise
 * normalizing the page info recorded for the current activity.
 */
package app.ui;

import com.bytedance.android.btm.impl.page.unknown.UnionData;

public final class PageBtmResolver {
    public static String resolveCurrentPage() {
        String pageBtm = AppInitializer.cachedKey;
        if (pageBtm == null) {
            Object currentActivity = CurrentActivityHolder.getCurrentActivity();
            UnionData pageInfo = PageRecorder.getPageInfo(currentActivity);
            // Missing page info passes null to the normalizer.
            pageBtm = PreloadHelper.normalizeBundleVersion(pageInfo != null ? pageInfo.getPageBtm() : null);
        }
        return pageBtm;
    }
}
