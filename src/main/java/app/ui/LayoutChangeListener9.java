/*
 * Watches a view's layout changes for one of two tasks, chosen by the tag. Tag 0 measures the
 * leading cards of a RecyclerView and accumulates, in the controller's theme view model, the
 * height an activity background must cover. Once every card measures acceptably, it applies the
 * background and detaches itself; until then each layout pass retries from scratch. Tag 1 removes
 * itself on the first layout change and forwards a back-from-detail event. The four Object fields
 * are cast differently per tag, so callers must pass the types each handler expects.
 */
package app.ui;

import app.observer.ControllerObserver;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.commercialize.ability.CustomBgGradientAbility;
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig;
import com.ss.android.ugc.aweme.discover.model.SearchActivityCardBgData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel;
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.SearchActivityCardBgController;
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.model.dataproviders.BackFromDetailProvider;

import kotlin.Pair;

public class LayoutChangeListener9 implements View.OnLayoutChangeListener {
    public final int tag;
    public Object config;
    public Object controller;
    public Object extra;
    public Object host;

    /**
     * Arguments are stored out of order: the first becomes host, the second config, the third
     * controller and the fourth extra.
     */
    public LayoutChangeListener9(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.tag = i;
        this.controller = obj3;
        this.config = obj2;
        this.host = obj;
        this.extra = obj4;
    }

    public static final void onLayoutChange$0(LayoutChangeListener9 listener, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Once the background has been applied layoutDirty is true, so every later layout pass
        // returns here without work.
        if (((SearchActivityCardBgController) listener.controller).layoutDirty) {
            return;
        }
        GlobalDoodleConfig globalDoodleConfig = (GlobalDoodleConfig) listener.config;
        SearchActivityCardBgData activityCardBg;
        Integer activityBgRange;
        int intValue;
        // Gives the number of leading children to measure. A missing config, card data or range
        // gives 0; the loop is then skipped and the background is applied at once with a height of
        // 0.
        if (globalDoodleConfig != null && (activityCardBg = globalDoodleConfig.getActivityCardBg()) != null
                && (activityBgRange = activityCardBg.getActivityBgRange()) != null) {
            intValue = activityBgRange;
        } else {
            intValue = 0;
        }
        GlobalDoodleConfig globalDoodleConfig2 = (GlobalDoodleConfig) listener.config;
        SearchActivityCardBgData activityCardBg2;
        Integer bgColorMode;
        if (globalDoodleConfig2 != null && (activityCardBg2 = globalDoodleConfig2.getActivityCardBg()) != null) {
            bgColorMode = activityCardBg2.getBgColorMode();
        } else {
            bgColorMode = null;
        }
        ((SearchActivityCardBgController) listener.controller).getThemeViewModel().bgAreaHeight = 0;
        ActivityCardThemeViewModel themeViewModel = ((SearchActivityCardBgController) listener.controller).getThemeViewModel();
        GlobalDoodleConfig globalDoodleConfig3 = (GlobalDoodleConfig) listener.config;
        themeViewModel.cardBgData = globalDoodleConfig3 != null ? globalDoodleConfig3.getActivityCardBg() : null;
        ((SearchActivityCardBgController) listener.controller).getThemeViewModel().gradientBg = (bgColorMode != null && bgColorMode.intValue() == BgColorMode.GRADIENT_COLOR.getMode()) || (bgColorMode != null && bgColorMode.intValue() == BgColorMode.CUSTOM_GRADIENT_COLOR.getMode());
        // Sum the heights of the cards the activity background has to cover.
        int i9 = 1;
        // i9 works as an all-measured flag. It starts at 1, and any card whose pair comes back
        // uncounted clears it, leaving the listener attached to try again on the next layout.
        for (int i10 = 0; i10 < intValue; i10++) {
            SearchActivityCardBgController searchActivityCardBgController = (SearchActivityCardBgController) listener.controller;
            RecyclerView recyclerView = (RecyclerView) listener.host;
            GlobalDoodleConfig globalDoodleConfig4 = (GlobalDoodleConfig) listener.config;
            SearchActivityCardBgData activityCardBg4 = globalDoodleConfig4 != null ? globalDoodleConfig4.getActivityCardBg() : null;
            View childAt = recyclerView.getChildAt(i10);
            Pair<Integer, Boolean> pair;
            // A child not yet present at this index counts with height 0 and does not block
            // completion.
            if (childAt == null) {
                pair = new Pair<>(0, Boolean.TRUE);
            } else {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childAt);
                int itemHeight;
                // The height comes from the holder's CustomBgGradientAbility.getBgColor when that
                // value is positive, otherwise from the view's measured height.
                if (childViewHolder instanceof ViewModelHost) {
                    CustomBgGradientAbility customBgGradientAbility = AbilityRegistry.getAbility(AbilityScopeProvider.getScope((ViewModelHost) childViewHolder), CustomBgGradientAbility.class, null);
                    if (customBgGradientAbility != null) {
                        itemHeight = customBgGradientAbility.getBgColor(activityCardBg4);
                        if (itemHeight <= 0) {
                            itemHeight = childAt.getHeight();
                        }
                    } else {
                        itemHeight = childAt.getHeight();
                    }
                } else {
                    itemHeight = childAt.getHeight();
                }
                SearchTreeEntry scope;
                boolean hasGradientAbility;
                if (childViewHolder instanceof ViewModelHost
                        && (scope = AbilityScopeProvider.getScope((ViewModelHost) childViewHolder)) != null
                        && AbilityRegistry.getAbility(scope, CustomBgGradientAbility.class, null) != null) {
                    hasGradientAbility = true;
                } else {
                    hasGradientAbility = false;
                }
                // Unless the experiment flag skips the check, a holder whose adapter position
                // differs from its child index is treated as not ready and clears the flag.
                if (!(Boolean) SearchBgExperiment.skipPositionCheck.getValue() && childViewHolder.getPosition() != i10) {
                    pair = new Pair<>(0, Boolean.FALSE);
                } else {
                    // Holders that are neither Lynx cards nor gradient-ability hosts always count;
                    // the rest count only when taller than minItemHeight. Example: with
                    // minItemHeight 100, a Lynx card 80 high is uncounted, so this pass ends
                    // without applying the background. A Lynx card 120 high adds 120.
                    boolean counted = !(childViewHolder instanceof LynxSearchCardHolder) && !hasGradientAbility || itemHeight > searchActivityCardBgController.minItemHeight;
                    pair = new Pair<>(itemHeight, counted);
                }
            }
            int intValue2 = pair.getFirst().intValue();
            if (pair.getSecond()) {
                ((SearchActivityCardBgController) listener.controller).getThemeViewModel().bgAreaHeight += intValue2;
                // Builds a message with the running total and this item's height, then releases
                // the builder.
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("bgAreaHeight= ").append(((SearchActivityCardBgController) listener.controller).getThemeViewModel().bgAreaHeight).append(", itemHeight = ").append(intValue2));
            } else {
                i9 = 0;
            }
        }
        // Once every card is measured, apply the background and stop listening.
        if (i9 != 0) {
            // Stores extra as the current background. It is posted immediately if the background
            // is already shown, otherwise it is flagged as pending.
            SearchActivityCardBgController searchActivityCardBgController = (SearchActivityCardBgController) listener.controller;
            ColorSource2 colorSource = searchActivityCardBgController.currentBg = (ColorSource2) listener.extra;
            if (searchActivityCardBgController.backgroundShown) {
                searchActivityCardBgController.getThemeViewModel().postBackground(colorSource);
            } else {
                searchActivityCardBgController.pendingBackground = true;
            }
            LiveData liveData = (LiveData) searchActivityCardBgController.getThemeViewModel().bgLiveData.getValue();
            Fragment fragment = searchActivityCardBgController.fragment;
            HostActivity hostActivity = searchActivityCardBgController.sessionContext;
            // The LiveData observer is bound to the lifecycle owner SAFHelper returns for the
            // fragment and activity. Afterwards layoutDirty is set and the controller's stored
            // layout listener is removed from the host, so this work happens once.
            liveData.observe(SAFHelper.getLifecycleOwner(fragment, hostActivity), new ControllerObserver(searchActivityCardBgController, 123));
            ((SearchActivityCardBgController) listener.controller).layoutDirty = true;
            ((RecyclerView) listener.host).removeOnLayoutChangeListener(((SearchActivityCardBgController) listener.controller).layoutChangeListener);
        }
    }

    public static final void onLayoutChange$1(LayoutChangeListener9 listener, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes the forward run only on the first layout change after
        // registration. config, the host holder's item and extra are passed as the Aweme, item and
        // AggregatedTag.
        view.removeOnLayoutChangeListener(listener);
        ((BackFromDetailProvider) listener.controller).onBackFromDetail((Aweme) listener.config, ((FeedViewHolder) listener.host).item, (AggregatedTag) listener.extra);
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Any tag other than 0 or 1 ignores the layout change.
        switch (this.tag) {
            case 0:
                onLayoutChange$0(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                onLayoutChange$1(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                return;
        }
    }
}
