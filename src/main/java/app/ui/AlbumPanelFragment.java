/*
 * Shows a grid of media in a RecyclerView and switches between that grid and a prompt shown when
 * media permission is missing. onCreateView_2 inflates the root layout, finds the recycler and
 * title views and draws the first permission state. onActivityCreated then builds the
 * MvImageChooseAdapter from the inherited fields and opens load stage 1009. onMediaListLoaded
 * closes that stage when data arrives, and so does onResume when style three is set. onResume and
 * onVisibleChanged check the permission again and redraw through updatePermissionViews. With the
 * stub layout, the loading and empty views are inflated only when first needed.
 */
package app.ui;

import Y.ACListenerS107S0200000_7;
import Y.ACListenerS126S0100000_7;
import Y.AObjectS331S0100000_2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.scene.Scene;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaExtensionKt;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor;
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AlbumPanelFragment extends ChooseAllFragment implements ChooseAiContentListener {

    /**
     * Read once in onActivityCreated to set whether the adapter is selectable; isSelectDisabled
     * overrides it, and onSelectModeReset clears it.
     */
    public boolean multiSelectEnabled;

    /**
     * Invoked from onResume only when permission is granted and the permission state also reports
     * limited access.
     */
    public InitChooseAlbumFunctionB initChooseAlbumFunction;

    /**
     * Bound to the manage-access view in style two or the manage button in style one; the legacy
     * prompt does not use it.
     */
    public ACListenerS126S0100000_7 manageAccessClickListener;

    /**
     * Passed to the adapter in onActivityCreated, so it must be set before that call to take
     * effect.
     */
    public MediaModelFactory mediaModelFactory;

    /**
     * Bound to the prompt's action button each time updatePermissionViews builds the prompt;
     * setPermissionClickListener also rebinds it straight away if the button is already known.
     */
    public View.OnClickListener permissionClickListener;

    /**
     * A null or empty value hides the title view rather than showing blank text.
     */
    public String titleText;

    /**
     * Null in stub mode until an empty list inflates emptyViewStub; found directly in
     * onCreateView_2 otherwise.
     */
    public TextView emptyTextView;
    /**
     * Lets the legacy prompt set its image only on the first draw; nothing in this class sets it
     * back to true.
     */
    public boolean shouldSetPermissionImage = true;

    /**
     * Assigned only by the legacy prompt branch of updatePermissionViews, so it stays null under
     * styles one and two.
     */
    public View permissionButton;

    /**
     * Set only in stub mode; it is no longer used once emptyTextView has been found.
     */
    public ViewStub emptyViewStub;

    @Override
    public final void onRequestLoad() {
        // The flag is set before the request so that it is already recorded while the load runs.
        this.loadRequested = true;
        ChooseMediaExtensionKt.requestLoad(this, ChooseBusySentinel.INSTANCE);
    }

    @Override
    public final void ensureLoadingView() {
        // A ViewStub can be inflated only once, so checking loadingView first stops a second
        // inflate on the stub that has already been replaced.
        if (this.loadingView == null && this.loadingViewStub != null) {
            this.loadingViewStub.inflate();
            this.loadingView = this.rootView.findViewById(R.id.k05);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Granted access redraws the grid without animation. With limited access and a function
        // set, that function runs. Otherwise style three closes load stage 1009 here, because no
        // list load may follow. Without access, the prompt is shown.
        if (getMediaPermissionState().isGranted()) {
            updatePermissionViews(true, false);
            InitChooseAlbumFunctionB initChooseAlbumFunctionB = this.initChooseAlbumFunction;
            // A null function also falls into this branch, even when access is limited.
            if (initChooseAlbumFunctionB == null || !getMediaPermissionState().isLimited()) {
                if (NoMediaPermissionUiStyle.isStyleThree()) {
                    endLoadStage(1009);
                    return;
                }
                return;
            }
            initChooseAlbumFunctionB.invoke();
            return;
        }
        updatePermissionViews(false, false);
    }

    @Override
    public final void onVisibleChanged(boolean z) {
        super.onVisibleChanged(z);
        // Runs only when the panel becomes visible, and asks for an animated loading transition.
        if (z) {
            updatePermissionViews(getMediaPermissionState().isGranted(), true);
        }
    }

    @Override
    public final void onSelectModeReset(boolean z) {
        this.multiSelectEnabled = false;
        // The adapter is null until onActivityCreated, so a reset before then only clears the
        // field.
        MvImageChooseAdapter mvImageChooseAdapter = this.adapter;
        if (mvImageChooseAdapter != null) {
            mvImageChooseAdapter.setSelectable(false);
        }
    }

    public final void setPermissionClickListener(View.OnClickListener onClickListener) {
        this.permissionClickListener = onClickListener;
        View view = this.permissionButton;
        if (view != null) {
            ViewUtils5.setClickListener(onClickListener, view);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Needs onCreateView_2 to have run first, because the steps below use recyclerView and
        // titleTextView.
        this.adapter = new MvImageChooseAdapter(lifecycleScope, SceneContextKt.getSceneContext(this), this.spanCount, MediaTypeConfigs.toAdapterType(this.mediaTypeConfig), 2, this.monitorImageLoad);
        this.adapter.itemClickCallback = this.itemClickCallback;
        this.adapter.selectCallback = this.selectCallback;
        int i = this.preselectedIndex;
        // -1 means nothing is preselected; any other value is selected without a callback flag.
        if (i != -1) {
            this.adapter.selectIndex(i, false);
        }
        MvImageChooseAdapter mvImageChooseAdapter = this.adapter;
        mvImageChooseAdapter.sourceType = this.sourceType;
        mvImageChooseAdapter.setMediaTypeConfig(this.mediaTypeConfig);
        this.adapter.previewCallback = this.previewCallback;
        // A fragment with selection disabled stays unselectable even when multiSelectEnabled is
        // true.
        if (isSelectDisabled()) {
            this.adapter.setSelectable(false);
        } else {
            this.adapter.setSelectable(this.multiSelectEnabled);
        }
        this.adapter.setDurationFilter(this.durationFilter);
        this.adapter.showIndex = this.showIndex;
        ItemStateProvider itemStateProvider = this.itemStateProvider;
        if (itemStateProvider != null) {
            this.adapter.setItemStateProvider(itemStateProvider);
        }
        this.adapter.setCoverMode(this.coverMode);
        this.adapter.clickListener = new ChooseMediaClickListener(this);
        if (this.selectionManager != null) {
            this.adapter.setSelectionManager(this.selectionManager);
        }
        WrapGridLayoutManager wrapGridLayoutManager = new WrapGridLayoutManager(null, this.spanCount);
        // The span lookup gets the manager, this fragment and 4, and the prefetch count is one row
        // of spanCount items.
        wrapGridLayoutManager.mSpanSizeLookup = new WrapGridSpanSizeLookup(wrapGridLayoutManager, this, 4);
        wrapGridLayoutManager.mInitialPrefetchItemCount = this.spanCount;
        // Fixed size and no item animator keep grid updates from triggering relayout or
        // animations.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(wrapGridLayoutManager);
        this.recyclerView.addItemDecoration(new ColumnEdgeDecoration(this.spanCount, this.itemSpacing, true));
        // The adapter gets the recycler reference before setAdapter, so it is present from the
        // first bind.
        this.adapter.recyclerView = this.recyclerView;
        this.recyclerView.setAdapter(this.adapter);
        if (this.hasPreselectedMedia) {
            this.adapter.setPreselectedMedia(this.preselectedMedia);
        }
        MvImageChooseAdapter mvImageChooseAdapter2 = this.adapter;
        if (mvImageChooseAdapter2 != null) {
            mvImageChooseAdapter2.maxSelectCount = this.maxSelectCount;
            // Item style, size and factory are applied after setAdapter and before any data
            // arrives; headerProvider is cleared, so no header is supplied.
            mvImageChooseAdapter2.itemStyle = getItemStyle();
            this.adapter.setItemSize(this.itemWidth, this.itemHeight);
            this.adapter.headerProvider = null;
            this.adapter.mediaModelFactory = this.mediaModelFactory;
        }
        if (!TextUtils.isEmpty(this.titleText)) {
            ViewUtils5.setVisibility(this.titleTextView, 0);
            this.titleTextView.setText(this.titleText);
        } else {
            ViewUtils5.setVisibility(this.titleTextView, 8);
        }
        // Opens load stage 1009; onMediaListLoaded, or onResume under style three, closes it.
        beginLoadStage(1009);
    }

    @Override
    public final void onMediaListLoaded(List<TikTokMediaModel> list, boolean z) {
        // A null list returns at once and leaves stage 1009 open.
        if (list == null) {
            return;
        }
        endLoadStage(1009);
        if (list.isEmpty()) {
            // In stub mode the empty view is inflated here on the first empty result; later empty
            // results reuse it.
            if (this.emptyTextView == null && this.emptyViewStub != null) {
                this.emptyViewStub.inflate();
                this.emptyTextView = (TextView) this.rootView.findViewById(R.id.oov);
            }
            ViewUtils5.setVisibility(this.emptyTextView, 0);
            this.emptyTextView.setText(R.string.jvl);
            // With nothing to show, no images will load, so the image-load measurement ends here,
            // and clearing the flag ends it only once.
            if (this.monitorImageLoad) {
                PerformanceTracker.INSTANCE.end(OpenAlbumPanelPerformanceMonitor.INSTANCE, "imageLoaded");
                this.monitorImageLoad = false;
            }
        } else {
            TextView textView = this.emptyTextView;
            if (textView != null) {
                ViewUtils5.setVisibility(textView, 8);
            }
        }
        // z replaces the current data, otherwise the list is added to it
        if (z) {
            this.adapter.setData(list);
        } else {
            this.adapter.setDataAsync(list);
        }
        // Only when the A/B switch is on and sourceType is 3 or 4, the recycler scrolls after a
        // delay to the item that ScrollTargetMatcher picks from this list.
        if (PhotoSelectPageOptimizeABTest3.isEnabled()) {
            int i = this.sourceType;
            if (i == 3 || i == 4) {
                RecyclerViewScrollHelper.scrollToPositionDelayed(list, ScrollTargetMatcher.INSTANCE, this.recyclerView);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final ViewGroup onCreateView_2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i;
        Activity activity;
        // The current scene is looked up so that its own inflater can be used when it provides
        // one.
        Scene currentScene = ServiceLocator30.get().getSceneManager().getCurrentScene(requireActivity());
        if (isStubLayoutEnabled()) {
            i = R.layout.cw3;
        } else {
            i = R.layout.cw2;
        }
        // The scene's inflater is used only when the scene is an InflaterProvider and the
        // PreloadAlbumUserStrategy value is true; otherwise the plain inflater is used with attach
        // set to false.
        if ((currentScene instanceof InflaterProvider) && ((Boolean) StrategyManager6.getValue(PreloadAlbumUserStrategy.class)).booleanValue()) {
            this.rootView = (ViewGroup) SceneViewInflater.inflate((InflaterProvider) currentScene, i, this);
        } else {
            this.rootView = (ViewGroup) ViewUtils5.inflateView(layoutInflater, i, viewGroup, false);
        }
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.jzd);
        // The recycled view pool comes from MediaRecycledViewPoolProvider rather than a fresh pool
        // for this recycler.
        this.recyclerView.setRecycledViewPool(MediaRecycledViewPoolProvider.findMediaRecycledViewPool(this));
        this.titleTextView = (TextView) this.rootView.findViewById(R.id.j_b);
        ViewGroup viewGroup2 = this.rootView;
        if ((activity = this.mActivity) != null && activity.getIntent() != null) {
            // A layout resource id passed in the intent adds a custom banner; 0 means none. The
            // banner goes into the f15 frame, which is made visible, and its dpo child, if
            // present, gets a listener that receives the frame.
            int intExtra = this.mActivity.getIntent().getIntExtra("key_custom_banner_layout_res", 0);
            if (intExtra != 0) {
                FrameLayout frameLayout = (FrameLayout) viewGroup2.findViewById(R.id.f15);
                if (frameLayout != null) {
                    View inflateView = ViewUtils5.inflateView(ViewUtils5.wrapContext(SceneContextKt.getSceneContext(this)), intExtra, frameLayout, false);
                    frameLayout.addView(inflateView);
                    ViewUtils5.setVisibilityNow(0, frameLayout);
                    View findViewById = inflateView.findViewById(R.id.dpo);
                    if (findViewById != null) {
                        ViewUtils5.setClickListener(new ACListenerS107S0200000_7(this, frameLayout, 1), findViewById);
                    }
                }
            }
        }
        // Stub mode finds only the stubs, so emptyTextView and loadingView stay null until they
        // are inflated; the plain layout finds both views now.
        if (isStubLayoutEnabled()) {
            this.loadingViewStub = (ViewStub) this.rootView.findViewById(R.id.view_stub_loading);
            this.emptyViewStub = (ViewStub) this.rootView.findViewById(R.id.view_stub_no_image);
        } else {
            this.emptyTextView = (TextView) this.rootView.findViewById(R.id.oov);
            this.loadingView = this.rootView.findViewById(R.id.k05);
        }
        RecyclerView recyclerView = this.recyclerView;
        // Fast scroll is turned on only when the recycler is a FastScrollMediaRecyclerView.
        if (recyclerView instanceof FastScrollMediaRecyclerView) {
            ((FastScrollMediaRecyclerView) recyclerView).setFastScrollEnabled(true);
            ((FastScrollMediaRecyclerView) this.recyclerView).setFastScrollListener(this.fastScrollListener);
        }
        // Draws the first permission state without animation, before the view is returned.
        updatePermissionViews(getMediaPermissionState().isGranted(), false);
        return this.rootView;
    }

    // Shows the media grid when access is granted, otherwise the no-permission prompt.
    public final void updatePermissionViews(boolean z, boolean z2) {
        View view = this.rootView;
        // z is the granted flag and z2 the animation flag passed to loadingController; before
        // onCreateView_2 sets rootView nothing happens.
        if (view == null) {
            return;
        }
        // findViewById finds the stub only until it is inflated, so the prompt layout is chosen
        // once. The new UI uses bhf for style two and bhe for style one. Otherwise, or with the
        // new UI off, bhd is used.
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.view_stub_no_media_permission);
        if (viewStub != null) {
            int i = R.layout.bhd;
            if (PhotoSelectPermissionHelper.isNewPermissionUiEnabled()) {
                if (NoMediaPermissionUiStyle.isStyleTwo()) {
                    i = R.layout.bhf;
                } else {
                    if (NoMediaPermissionUiStyle.isStyleOne()) {
                        i = R.layout.bhe;
                    }
                }
            }
            viewStub.setLayoutResource(i);
            viewStub.inflate();
        }
        ViewGroup viewGroup2 = (ViewGroup) this.rootView.findViewById(R.id.oos);
        ViewGroup viewGroup3 = (ViewGroup) this.rootView.findViewById(R.id.j1l);
        // Without the prompt container the method returns early and skips requestLayout.
        if (viewGroup2 == null) {
            return;
        }
        // Granted access hides the prompt, shows j1l and turns the loading state off.
        if (z) {
            ViewUtils5.setViewVisibility(8, viewGroup2);
            ViewUtils5.setViewVisibility(0, viewGroup3);
            this.loadingController.setLoadingAnimated(true, z2);
            this.loadingController.setLoading(false);
        } else {
            // When the system picker is in use, the prompt is never shown, even without access;
            // j1l is shown instead.
            if (!MediaPickerHelper.isSystemPickerUsed()) {
                ViewUtils5.setViewVisibility(0, viewGroup2);
                ViewUtils5.setViewVisibility(8, viewGroup3);
                if (PhotoSelectPermissionHelper.isNewPermissionUiEnabled() && (NoMediaPermissionUiStyle.isStyleOne() || NoMediaPermissionUiStyle.isStyleTwo())) {
                    if (NoMediaPermissionUiStyle.isStyleTwo() || NoMediaPermissionUiStyle.isStyleOne()) {
                        // Status 1 selects variant 0. Status 2 selects variant 1 and adds a
                        // variant listener. Any other status leaves the button's variant as it
                        // was.
                        int permissionStatus = MediaPermissionStatus.current();
                        ActionButton actionButton = (ActionButton) this.rootView.findViewById(R.id.smj);
                        ViewUtils5.bindListener(actionButton, this.permissionClickListener);
                        if (permissionStatus != 1) {
                            if (permissionStatus == 2) {
                                actionButton.setButtonVariant(1);
                                actionButton.setOnVariantChangedListener(new AObjectS331S0100000_2(this, 0));
                            }
                        } else {
                            actionButton.setButtonVariant(0);
                        }
                        // Dark mode repaints the prompt background and title; style two also tints
                        // its extra text and icon.
                        if (needDarkMode()) {
                            ColorDrawableBuilder colorDrawableBuilder = new ColorDrawableBuilder();
                            colorDrawableBuilder.colorAttr = R.attr.dr;
                            viewGroup2.setBackground(colorDrawableBuilder.build(requireActivity()));
                            ((TuxTextView) this.rootView.findViewById(R.id.yan)).setTextColorRes(R.attr.e5);
                            if (NoMediaPermissionUiStyle.isStyleTwo()) {
                                ((TuxTextView) this.rootView.findViewById(R.id.smo)).setTextColorRes(R.attr.e5);
                                ((TuxIconView) this.rootView.findViewById(R.id.smm)).setTintColorRes(R.attr.e5);
                            }
                        }
                        if (NoMediaPermissionUiStyle.isStyleTwo()) {
                            View manageView = this.rootView.findViewById(R.id.smn);
                            ViewUtils5.setVisibilityDelayed(0, manageView);
                            ViewUtils5.setClickListener(this.manageAccessClickListener, manageView);
                            // With a bottom bar, the manage view's bottom margin becomes 74 dp;
                            // the left, top and right margins are kept.
                            if (this.hasBottomBar) {
                                ViewGroup viewGroup4 = (ViewGroup) this.rootView.findViewById(R.id.smn);
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewGroup4.getLayoutParams();
                                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, DpConverter2.dp2px(74));
                                ViewUtils5.applyLayoutParams(marginLayoutParams, viewGroup4);
                            }
                        } else {
                            // Style one uses the sml button with its own variant listener, and the
                            // same manage-access listener.
                            ActionButton manageButton = (ActionButton) this.rootView.findViewById(R.id.sml);
                            manageButton.setOnVariantChangedListener(new AObjectS331S0100000_2(this, 1));
                            ViewUtils5.setButtonVisibility(manageButton, 0);
                            ViewUtils5.bindListener(manageButton, this.manageAccessClickListener);
                        }
                    }
                } else {
                    ImageView imageView = (ImageView) this.rootView.findViewById(R.id.puq);
                    TextView textView = (TextView) this.rootView.findViewById(R.id.yan);
                    TextView textView2 = (TextView) this.rootView.findViewById(R.id.yao);
                    // Text colours change only in dark mode and only when a scene context exists,
                    // since the colours are read from that context.
                    if (needDarkMode() && SceneContextKt.getSceneContext(this) != null) {
                        textView.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.bw, SceneContextKt.getSceneContext(this)).intValue());
                        textView2.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.e6, SceneContextKt.getSceneContext(this)).intValue());
                    }
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.drawableRes = R.drawable.qf;
                    // Without a scene context the drawable is null. In dark mode it is built
                    // through a theme wrapper using style x2.
                    Drawable drawable = SceneContextKt.getSceneContext(this) != null ? needDarkMode() ? drawableBuilder.build(new ContextThemeWrapper(SceneContextKt.getSceneContext(this), R.style.x2)) : drawableBuilder.build(SceneContextKt.getSceneContext(this)) : null;
                    this.permissionButton = this.rootView.findViewById(R.id.smj);
                    ViewUtils5.setClickListener(this.permissionClickListener, this.permissionButton);
                    // The shown callback runs on every legacy-prompt redraw, not just the first.
                    onPermissionViewShown();
                    if (this.shouldSetPermissionImage) {
                        this.shouldSetPermissionImage = false;
                        imageView.setImageDrawable(drawable);
                    }
                }
                // The loading state is set true whenever the prompt is shown, under every style;
                // the system-picker branch sets it false.
                this.loadingController.setLoading(true);
            } else {
                ViewUtils5.setViewVisibility(8, viewGroup2);
                ViewUtils5.setViewVisibility(0, viewGroup3);
                this.loadingController.setLoading(false);
            }
            // Both branches without access finish by applying the animation flag with loading set
            // false.
            this.loadingController.setLoadingAnimated(false, z2);
        }
        this.rootView.requestLayout();
    }

    @Override
    public final void onAssetsFetched(int i, int i2, int i3) {
        List<AppLogInterceptor> interceptors = AppLogReporter.interceptors;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        // Reports the elapsed milliseconds since fetchStartTime with type 2 and the second
        // argument as count; the first and third arguments are not reported.
        eventParamsBuilder.putLong(System.currentTimeMillis() - this.fetchStartTime, "duration");
        eventParamsBuilder.putInt(2, "type");
        eventParamsBuilder.putString("shoot_way", this.shootWay);
        eventParamsBuilder.putInt(i2, "count");
        AppLogReporter.onEvent("tool_performance_fetch_album_assets", eventParamsBuilder.params);
    }
}
