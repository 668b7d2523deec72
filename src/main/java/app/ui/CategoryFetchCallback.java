/*
 * Reacts to the three stages of a category fetch for a ResourceMultiTabLayout: onStart shows the
 * built-in loading view, onSuccess refills the scene's category list and passes it on, and onError
 * shows the built-in error view. The built-in loading and error views change only when the scene
 * has a multi-page config whose customLoadingAndErrorView is false. Both onSuccess and onError
 * clear the scene's resourceRequested flag and call the init-finish listener. That call passes the
 * initFlag given at construction.
 */
package app.ui;

import Y.ACListenerS127S0100000_8;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryFetchCallback implements InspirationResultCallback {
    /**
     * Passed unchanged as the second argument of every init-finish callback this instance makes.
     */
    public final boolean initFlag;
    public final ResourceMultiTabLayout scene;
    public final MultiTabConfig config;

    public CategoryFetchCallback(ResourceMultiTabLayout scene, MultiTabConfig config, boolean initFlag) {
        this.scene = scene;
        this.config = config;
        this.initFlag = initFlag;
    }

    @Override
    public final void onSuccess(List list, boolean z) {
        // Loading is hidden and the old categories are dropped first, so each success replaces the
        // list instead of appending to it.
        this.scene.hideLoading();
        this.scene.getCategoryList().clear();
        if (this.config.singlePageNoCategory) {
            // In single-page mode the fetched list is ignored, and the category list holds one
            // CategoryRequest built with null for every argument but the last.
            ArrayList categories = ListUtils16.arrayListOf(new CategoryRequest[]{new CategoryRequest(null, null, null, null, null, null, null, 127)});
            this.scene.getCategoryList().addAll(categories);
            // In this branch the init-finish listener runs before onCategoryDataLoaded, the
            // reverse of the order in the multi-category branch below.
            Function2<Boolean, Boolean, Unit> onInitFinishListener = this.scene.getOnInitFinishListener();
            if (onInitFinishListener != null) {
                onInitFinishListener.invoke(true, this.initFlag);
            }
            this.scene.onCategoryDataLoaded(categories);
        } else {
            // A preprocessing hook may replace the fetched list; a null result from the hook keeps
            // the original list.
            Function1<List<CategoryRequest>, List<CategoryRequest>> onPreprocessingCategoryData = this.scene.getOnPreprocessingCategoryData();
            if (onPreprocessingCategoryData != null) {
                List list2 = onPreprocessingCategoryData.invoke(list);
                if (list2 != null) {
                    list = list2;
                }
            }
            this.scene.getCategoryList().addAll(list);
            MultiTabConfig multiPageConfig = this.scene.getMultiPageConfig();
            if (multiPageConfig != null && multiPageConfig.enableFavorite) {
                // With favorites enabled, a Favorite category is inserted at index 0, so every
                // fetched category moves one tab to the right.
                ListProtector.add(this.scene.getCategoryList(), 0,
                        new CategoryRequest(null, "Favorite", null, Integer.valueOf(R.raw.icon_bookmark_fill), Integer.valueOf(R.raw.icon_bookmark_fill), null, null, 101));
            }
            // The filter hook runs after the Favorite insert and before the list is handed to
            // onCategoryDataLoaded.
            Function0<Unit> onFilterCategoryData = this.scene.getOnFilterCategoryData();
            if (onFilterCategoryData != null) {
                onFilterCategoryData.invoke();
            }
            // Passes the scene's own list, including any Favorite entry and hook changes, not the
            // fetched list.
            this.scene.onCategoryDataLoaded(this.scene.getCategoryList());
            Function2<Boolean, Boolean, Unit> onInitFinishListener2 = this.scene.getOnInitFinishListener();
            if (onInitFinishListener2 != null) {
                onInitFinishListener2.invoke(true, this.initFlag);
            }
        }
        // Cleared last, after every hook and listener in either branch has run.
        this.scene.resourceRequested = false;
    }

    @Override
    public final void onError(ResourceError resourceError) {
        MultiTabConfig multiTabConfig;
        // Unlike onSuccess, the request flag is cleared before any view or listener work.
        this.scene.resourceRequested = false;
        this.scene.hideLoading();
        // The built-in views change only when a multi-page config exists and does not ask for
        // custom loading and error views.
        if (!(this.scene.multiPageConfig == null || (multiTabConfig = this.scene.multiPageConfig) == null || multiTabConfig.customLoadingAndErrorView)) {
            // 8 and 0 match Android's View.GONE and View.VISIBLE, so loading and the pager are
            // hidden while the error view is shown.
            ViewUtils5.setVisibility(8, this.scene.getLoadingLayoutFromXml());
            ViewUtils5.setVisibility(0, this.scene.getErrorOrEmptyLayoutFromXml());
            // Makes the error view tappable, with a listener bound to the scene.
            ViewUtils5.setClickListener(this.scene.getErrorOrEmptyLayoutFromXml(), new ACListenerS127S0100000_8(this.scene, 133));
            ViewUtils5.setVisibility(8, this.scene.getViewPagerLayoutFromXml());
            TabBarView tabBarView = this.scene.tabBar;
            if (tabBarView != null) {
                ViewUtils5.updateVisibility(tabBarView, 8);
            }
        }
        // The init-finish listener still runs on error, with false as its first argument.
        Function2<Boolean, Boolean, Unit> onInitFinishListener = this.scene.getOnInitFinishListener();
        if (onInitFinishListener != null) {
            onInitFinishListener.invoke(false, this.initFlag);
        }
    }

    @Override
    public final void onStart() {
        MultiTabConfig multiTabConfig;
        // Same config gate as onError: without a config, or with custom views, nothing visible
        // changes here.
        if (!(this.scene.multiPageConfig == null || (multiTabConfig = this.scene.multiPageConfig) == null || multiTabConfig.customLoadingAndErrorView)) {
            ViewUtils5.setVisibility(0, this.scene.getLoadingLayoutFromXml());
            ViewUtils5.setVisibility(8, this.scene.getErrorOrEmptyLayoutFromXml());
            ViewUtils5.setVisibility(8, this.scene.getViewPagerLayoutFromXml());
            TabBarView tabBarView = this.scene.tabBar;
            if (tabBarView != null) {
                ViewUtils5.updateVisibility(tabBarView, 8);
            }
            // Shows the Lottie loading view and loads its animation from the asset path in
            // ResourcePanelDefaults, with a result handler bound to the scene.
            ViewUtils5.setLottieVisibility(0, this.scene.getLottieLoadingViewFromXml());
            String str = ResourcePanelDefaults.LOTTIE_LOADING_PATH;
            LottieAssetLoader.fromAsset(this.scene.getContext(), str).addListener(new ResultHandler5(this.scene, 2));
        }
        // The start hook runs whether or not the built-in loading view was shown.
        Function0<Unit> onStartFetchCategory = this.scene.getOnStartFetchCategory();
        if (onStartFetchCategory != null) {
            onStartFetchCategory.invoke();
        }
    }
}
