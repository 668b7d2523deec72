/*
 * Callback contract for anchors shown on an Aweme. It covers checks on whether an anchor key is
 * enabled and what an anchor's title is, three ways to add anchor data to a ParamsBuilder, click
 * and page opening, show and hide events, state reset and update, Aweme changes, and event
 * reporting.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AnchorActionCallback3 {
    /**
     * Returns a boxed Boolean, so unboxing a null result throws.
     */
    Boolean isAnchorEnabled(String key);
    String getAnchorTitle(AnchorCommonStruct anchor);
    ParamsBuilder attachAnchor(ParamsBuilder paramsBuilder, String source, Aweme aweme, String query, AnchorCommonStruct anchor);
    ParamsBuilder attachAnchorForAweme(ParamsBuilder paramsBuilder, String source, Aweme aweme);
    ParamsBuilder attachAnchorSimple(ParamsBuilder paramsBuilder, String source, Aweme aweme);
    void onAnchorClicked(String url, boolean isLynx, AnchorCommonStruct originalAnchor);
    void openAnchorPage(Activity activity, AnchorCommonStruct anchor, String url, ParamsBuilder paramsBuilder);
    void onAnchorShown(AnchorEvent anchorEvent);
    void onAnchorHidden(AnchorEvent anchorEvent);
    void clearAnchor();
    void updateAnchorState(Boolean present, String resetVal);
    void onAwemeUpdated(Aweme data);
    void onAwemeSelected(Aweme data, boolean selected);
    void reportAnchorEvent(String event, Aweme data, AnchorCommonStruct optAnchor);
}
