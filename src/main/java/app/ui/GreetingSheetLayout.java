/*
 * Sheet content layout that resizes its inner area as the bottom sheet slides, moving between the
 * configured base and max heights. onSheetSlide picks one of two resize paths by feature flag. One
 * path sets the pager container to the base height minus header allowances, plus the slide extra.
 * The other sets the pager itself to the base height plus the extra. Back press is not consumed,
 * and state changes are ignored.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

public final class GreetingSheetLayout extends LinearLayout implements SheetCallback2 {

    public final EditViewModel viewModel;
    public final MusicPanelConfig2 sheetState;

    public final LinearLayout viewPager;
    public final Context context;

    public final FrameLayout viewPagerContainer;
    public GreetingSheetLayout(MusicPanelConfig2 sheetState, EditViewModel viewModel, HostContext context) {

        super(context, null, 0);
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.context = context;
        // The layout is inflated into this view, so the lookups below search its own children.
        View.inflate(context, R.layout.i68, this);
        getRootView().findViewById(R.id.syo);
        this.viewPager = getRootView().findViewById(R.id.oak);
        this.viewPagerContainer = getRootView().findViewById(R.id.viewpager_container);
    }

    private final int getBaseViewPagerHeight() {
        // The tab allowance is 0 dp when selectedIndex is 8 and 48 dp otherwise; a visible search
        // bar replaces it with 0. Example: with no search and any other index, the result is base
        // height minus the converted 93 dp, minus the converted 14 dp.
        float tabHeight = sheetState.selectedIndex == 8 ? 0.0f : 48.0f;
        float searchHeight = !sheetState.showSearch ? tabHeight : 0.0f;
        return ((int) sheetState.waveformConfig.baseHeight) - (int) ViewVisibility4.dpToPx(searchHeight + 45.0f, context) - (int) ViewVisibility4.dpToPx(14.0f, context);
    }

    public final void updateViewPagerHeight(TuxSheet tuxSheet, float slideOffset) {
        // Negative offsets return early, so the last height applied stays in place.
        if (slideOffset < 0.0f) {
            return;
        }
        int screenHeight = ViewVisibility4.screenHeight(context);
        PanelHeightConfigCopy heightConfig = this.sheetState.waveformConfig;
        float screenHeightF = screenHeight;
        float maxRatio = heightConfig.maxHeight / screenHeightF;
        float baseRatio = heightConfig.baseHeight / screenHeightF;
        float scale = 1.0f / maxRatio;
        View sheetView;
        int extraHeight;
        if (tuxSheet != null && (sheetView = tuxSheet.getView()) != null) {
            // extra = measured sheet height × (maxRatio - baseRatio) × offset / maxRatio. Example:
            // screen 2000, max 1600 and base 1000 give ratios 0.8 and 0.5 and scale 1.25. A
            // measured height of 1600 at offset 0.5 gives 300, and at offset 1 gives 600, which
            // equals max minus base.
            extraHeight = (int) (sheetView.getMeasuredHeight() * (maxRatio - baseRatio) * (slideOffset * scale));
        } else {
            extraHeight = 0;
        }
        // -1 is MATCH_PARENT, so only the height varies.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, getBaseViewPagerHeight() + extraHeight);
        FrameLayout linearLayout = this.viewPagerContainer;
        if (linearLayout != null) {
            ViewUtils5.setLayoutParams(linearLayout, layoutParams);
        }
    }

    @Override
    public final boolean onBackPress() {
        return false;
    }

    @Override
    public final void onSheetSlide(TuxSheet tuxSheet, float slideOffset) {
        // The flag decides which resizing path runs; only one of the two views is resized on each
        // slide.
        if (FeatureFlagG.isUiChangeEnabled()) {
            updateContentHeight(tuxSheet, slideOffset);
        } else {
            updateViewPagerHeight(tuxSheet, slideOffset);
        }
    }

    public final void updateContentHeight(TuxSheet tuxSheet, float slideOffset) {
        if (slideOffset < 0.0f) {
            return;
        }
        int screenHeight = ViewVisibility4.screenHeight(context);

        PanelHeightConfigCopy panelHeightConfigCopy = this.sheetState.waveformConfig;
        float screenHeightF = screenHeight;
        float maxRatio = panelHeightConfigCopy.maxHeight / screenHeightF;
        float baseRatio = panelHeightConfigCopy.baseHeight / screenHeightF;
        float scale = 1.0f / maxRatio;
        // use the view height in sheet
        View sheetView;
        int extraHeight;
        if (tuxSheet != null && (sheetView = tuxSheet.getView()) != null) {
            extraHeight = (int) (sheetView.getMeasuredHeight() * (maxRatio - baseRatio) * (slideOffset * scale));
        } else {
            extraHeight = 0;
        }
        // Unlike the other path, no tab, search or padding allowance is subtracted here. The
        // result is applied to the pager rather than to its container.
        int contentHeight = ((int) sheetState.waveformConfig.baseHeight) + extraHeight;

        LinearLayout linearLayout = this.viewPager;
        if (linearLayout != null) {
            ViewUtils5.setLayoutParamsSafe(linearLayout, new LinearLayout.LayoutParams(-1, contentHeight));
        }
    }

    /**
     * State changes are ignored, and sizing depends only on the slide offset.
     */
    @Override
    public final void onSheetStateChanged(TuxSheet tuxSheet, int state) {
    }
}
