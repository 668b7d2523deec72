/*
 * Handles a tap on the screenshot floating view's find-similar action. It feeds the tap to the
 * debouncer, logs the dismissal and the click, and swaps the screenshot into the visual search
 * cache. It then builds a visual search enter model from the screenshot page model and its aweme,
 * and starts the search from the host activity. The nested models are request params, context,
 * result page and feed aweme. Each one combines screenshot-entrance constants with values read
 * from the aweme, and uses null or empty-string defaults when the aweme or its visual search info
 * is absent.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.model.ApiRequestParams;
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchResultPageModel;

public final class DismissAndSearchClickListener implements View.OnClickListener {
    public final HostActivity activity;
    public final ScreenShotSearchFloatingView floatingView;
    public final ScreenShotAwemeInfo pageModel;
    public final Bitmap screenshot;

    public DismissAndSearchClickListener(ScreenShotAwemeInfo rl, ScreenShotSearchFloatingView mt, HostActivity c, Bitmap bitmap) {
        this.pageModel = rl;
        this.floatingView = mt;
        this.activity = c;
        this.screenshot = bitmap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Feeds this click into the shared debouncer with a 1200 ms window; the view's stored time
        // is refreshed unless the click falls within that window.
        ClickDebouncer.isRapidClick(1200, view);
        ScreenShotFloatingManager.INSTANCE.getClass();
        // The dismissal is logged with a click reason before the "find similar" click is tracked
        // against the page model.
        ScreenShotFloatingManager.trackDismissReason("dismiss_reason_click");
        ScreenShotFloatingManager.trackClick(this.pageModel, "find similar");
        this.floatingView.initUidShowCount();
        VisualSearchConfig.INSTANCE.getClass();
        HostActivity context = this.activity;
        Bitmap inputBitmap = this.screenshot;
        ScreenShotAwemeInfo pageModel = this.pageModel;
        // Replace the cached input bitmap with the screenshot, if a cache entry exists
        VisualSearchCacheData cacheData = VisualSearchCache.getCacheData();
        // With no cache entry, the field stays null and the screenshot is not stored anywhere.
        VisualSearchCache.cacheData = cacheData != null ? VisualSearchCacheData.copyOf(cacheData, inputBitmap, null, 43) : null;
        String str = pageModel.searchId;
        Aweme aweme = pageModel.aweme;
        VisualSearchSessionTracker visualSearchSessionTracker = VisualSearchSessionTracker.INSTANCE;
        visualSearchSessionTracker.getClass();
        // The session key is built from the "screen_shot" label and the page's search id; the
        // third input is null.
        String buildSessionKey = VisualSearchSessionTracker.buildSessionKey("screen_shot", str, null);
        EntrySource entrySource = EntrySource.VISUAL_SCREENSHOT;
        Integer disableEcomContentType = null;
        String apiControlInfo = null;
        // Each value stays null when the aweme or its visual search info is null, and the request
        // params accept those nulls.
        if (aweme != null) {
            VisualSearchInfoStruct visualSearchInfo = aweme.getVisualSearchInfo();
            if (visualSearchInfo != null) {
                disableEcomContentType = visualSearchInfo.getDisableEcomContentType();
            }
            VisualSearchInfoStruct visualSearchInfo2 = aweme.getVisualSearchInfo();
            if (visualSearchInfo2 != null) {
                apiControlInfo = visualSearchInfo2.getApiControlInfo();
            }
        }
        ApiRequestParams apiRequestParams = new ApiRequestParams("visual_screen_shot", "screenshot", "screenshot_entrance_click", false, null, null, disableEcomContentType, apiControlInfo, false);
        // Links the search id, session key, screenshot entrance source and the page's scene id;
        // the remaining slots are empty or null.
        VisualSearchContextModel contextModel = new VisualSearchContextModel(str, "visual_screen_shot", "visual_screen_shot", buildSessionKey, EntranceSource.VISUAL_SEARCH_SCREENSHOT.getValue(), pageModel.sceneId, "", null, null);
        String value = SearchPageType.COMMON.getValue();
        // The ratio is resolved for the screenshot entry source with no second input.
        float resolveRatio = RectUtils.resolveRatio(entrySource, null);
        Integer pageDisableEcomContentType = null;
        String pageApiControlInfo = null;
        // The same two values are read again for the result page model, under the same null rules
        // as above.
        if (aweme != null) {
            VisualSearchInfoStruct visualSearchInfo = aweme.getVisualSearchInfo();
            if (visualSearchInfo != null) {
                pageDisableEcomContentType = visualSearchInfo.getDisableEcomContentType();
            }
            VisualSearchInfoStruct visualSearchInfo2 = aweme.getVisualSearchInfo();
            if (visualSearchInfo2 != null) {
                pageApiControlInfo = visualSearchInfo2.getApiControlInfo();
            }
        }
        // The final flag is computed by SetMembershipFilter for the screenshot entry source.
        VisualSearchResultPageModel visualSearchResultPageModel = new VisualSearchResultPageModel(true, value, false, false, true, null, true, resolveRatio, false, pageDisableEcomContentType, pageApiControlInfo, null, null, SetMembershipFilter.isNotMember(entrySource));
        String str2 = "";
        // aid and str2 end up non-null: each falls back to "" when the aweme, its id, its author
        // or the author's uid is null.
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        // buildDescJson receives the aweme even when it is null.
        String buildDescJson = AwemeJsonHelper.buildDescJson(aweme);
        if (aweme != null) {
            User author = aweme.getAuthor();
            if (author != null) {
                String uid = author.getUid();
                if (uid != null) {
                    str2 = uid;
                }
            }
        }
        VisualSearchFeedAwemeModel visualSearchFeedAwemeModel = new VisualSearchFeedAwemeModel(aid, str2, buildDescJson, aweme);
        // Bundles entry source, request params, context, result page and feed aweme models; the
        // other slots are left null.
        VisualSearchEnterModel model = new VisualSearchEnterModel(entrySource, apiRequestParams, contextModel, visualSearchResultPageModel, null, visualSearchFeedAwemeModel, null, null, null, null, null);
        // Starts the search from the host activity and passes the page model's listener on, so
        // results reach that listener.
        SearchAbilities.service.startVisualSearch(context, model, pageModel.listener);
    }
}
