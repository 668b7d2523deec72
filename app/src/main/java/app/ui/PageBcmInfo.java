/*
 * Immutable holder for a page's key, name and type plus two maps of BCM params, one for the page
 * and one shared. The constructor stores the given maps as they are, with no copy.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;

import java.util.Map;

public final class PageBcmInfo {
    public final Map<String, BcmParams> commonParams;
    public final String pageKey;
    public final String pageName;
    public final Map<String, BcmParams> pageParams;
    public final String pageType;

    public PageBcmInfo(String pageKey, String pageName, String pageType, Map<String, ? extends BcmParams> pageParams, Map<String, ? extends BcmParams> commonParams) {
        this.pageKey = pageKey;
        this.pageName = pageName;
        this.pageType = pageType;
        this.pageParams = (Map<String, BcmParams>) pageParams;
        this.commonParams = (Map<String, BcmParams>) commonParams;
    }
}
