/*
 * Pulls the custom business query parameter out of a slash request. It returns the parameter only
 * when it is a PoiDetailCustomQueryParam, and null otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

public final class SlashRequestParamExtractor {
    public static final PoiDetailCustomQueryParam extractCustomParam(SlashRequestParam param) {
        Object customParam = param.getCustomBusinessQueryParam();
        return (customParam instanceof PoiDetailCustomQueryParam) ? (PoiDetailCustomQueryParam) customParam : null;
    }
}
