/*
 * Handles the data response for a non-personalized POI post component. A merged-list response
 * replaces the feed with the Awemes it carries, returns the pager to the first page and notifies
 * the component. Any success then starts the page state and shows a toast. The shared doneFlag
 * lets a success run to completion at most once. Errors only start the page state and leave the
 * flag unset, so a later success still applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.postcard.component.BasePoiPostNonPersonalizedComponent;
import com.ss.android.ugc.aweme.poi.detail.postcard.component.INonPersonalizedShowToast;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.feed.platform.panel.pagestate.IPageStateAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.ArrayList;
import java.util.List;

public final class PoiNonPersonalizedCallback implements SlashDataCallback {

    /**
     * Shared with the caller; it turns true once a success has been fully handled, and further
     * successes then return early.
     */
    public final BooleanHolder doneFlag;

    public final BasePoiPostNonPersonalizedComponent component;

    public PoiNonPersonalizedCallback(BooleanHolder doneFlag, BasePoiPostNonPersonalizedComponent component) {
        this.doneFlag = doneFlag;
        this.component = component;
    }

    @Override
    public void onSuccess(BaseComponentData data) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuccess data=").append(data));
        if (doneFlag.element) {
            return;
        }

        if (data instanceof PoiListApi.PoiMergedListResponse) {
            PanelFeedParam feedParam = component.getPanelContext().feedParam;
            if (feedParam != null) {
                // The aid on the panel's feed param is cleared before the new list is applied.
                feedParam.setAid(null);
            }
            PoiListApi.PoiMergedListResponse response = (PoiListApi.PoiMergedListResponse) data;
            List<PoiListApi.PoiMergedListItem> mergedListItems = response.getMergedListItems();
            // With a null item list the feed is not replaced, but the pager reset and
            // onMergedListLoaded below still run.
            if (mergedListItems != null) {
                ArrayList<Aweme> awemes = new ArrayList<>();
                // Null items, and items without an Aweme, are skipped: [A, null, item with null
                // Aweme, B] gives [A, B].
                for (PoiListApi.PoiMergedListItem item : mergedListItems) {
                    if (item != null) {
                        Aweme aweme = item.getAweme();
                        if (aweme != null) {
                            awemes.add(aweme);
                        }
                    }
                }
                IFeedPanelPlatformAbility feedPanelAbility = (IFeedPanelPlatformAbility) component.feedPanelAbility.getValue();
                if (feedPanelAbility != null) {
                    FeedListController listController = feedPanelAbility.getFeedListController();
                    if (listController != null) {
                        // Passes true as the second argument. A missing ability or list controller
                        // silently skips the update.
                        listController.setAwemes(awemes, true);
                    }
                }
            }
            IViewPagerComponentAbility viewPagerAbility = (IViewPagerComponentAbility) component.viewPagerAbility.getValue();
            if (viewPagerAbility != null) {
                // Moves to index 0, passing false, only after the list has been set.
                viewPagerAbility.setCurrentItem(0, false);
            }
            component.onMergedListLoaded(response);
        }

        // Runs for every success, whether or not it was a merged-list response.
        IPageStateAbility pageStateAbility = (IPageStateAbility) component.pageStateAbility.getValue();
        if (pageStateAbility != null) {
            pageStateAbility.onStart();
        }

        INonPersonalizedShowToast toastAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(component), INonPersonalizedShowToast.class, null);
        if (toastAbility != null) {
            toastAbility.showToast();
        }

        // Set only at the end, so if an earlier step throws, the flag stays false and a later
        // success is processed again.
        doneFlag.element = true;
    }

    @Override
    public void onError(Throwable throwable) {
        IPageStateAbility pageStateAbility;

        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onError throwable=").append(throwable));
        pageStateAbility = (IPageStateAbility) component.pageStateAbility.getValue();
        if (pageStateAbility != null) {
            pageStateAbility.onStart();
        }
    }
}
