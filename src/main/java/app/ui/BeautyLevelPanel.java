/*
 * Drives the level slider area of the beauty panel for one composer. bind can start resource
 * loading or clear the selection, then uses the first extra item to set the primary slider's
 * range, its percent from the presenter's stored value, and a suggest marker from the item's own
 * value. setVisible shows or hides the container, and reset styles both sliders from the config
 * colors and sizes. Views are looked up once at construction, and updateSuggestion reaches the
 * selection data through the presenter's service locator.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;

public final class BeautyLevelPanel implements BeautyLevelBinder {
    public final Context context;
    public final View view;
    public final BeautyPanelConfig config;
    public final BeautyComposerPresenter presenter;
    public final LinearLayout levelContainer;
    public final BeautyCategoryMeta primarySlider;
    public final BeautyCategoryMeta secondarySlider;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final HashMap<BeautyCategoryMeta, ComposerBeautyExtraBeautify.ItemsBean> itemBindings;

    /**
     * Finds the container, both sliders and both labels once from the given view; a layout id that
     * holds a different view type fails the cast right here.
     */
    public BeautyLevelPanel(Context context, View view, BeautyPanelConfig config, BeautyComposerPresenter presenter) {
        this.context = context;
        this.view = view;
        this.config = config;
        this.presenter = presenter;
        this.levelContainer = (LinearLayout) view.findViewById(R.id.sz8);
        this.primarySlider = (BeautyCategoryMeta) view.findViewById(R.id.pjp);
        this.secondarySlider = (BeautyCategoryMeta) view.findViewById(R.id.pjq);
        this.primaryLabel = (TextView) view.findViewById(R.id.zh5);
        this.secondaryLabel = (TextView) view.findViewById(R.id.zh6);
        this.itemBindings = new HashMap<>();
    }

    @Override
    public void bind(ComposerBeauty beauty, boolean isRefresh, boolean showLevel, boolean showSuggest) {
        // On a refresh, a composer in beauty mode clears the API selection, and any other composer
        // has its resources loaded, with the results routed to the presenter's listener through a
        // BeautyDataCallback.
        if (isRefresh) {
            if (beauty.isBeautyMode()) {
                presenter.beautyApi.clearSelection();
            } else {
                presenter.beautyApi.loadBeautyResource(beauty, new BeautyDataCallback(presenter));
            }
        }

        if (showLevel) {
            List<ComposerBeautyExtraBeautify.ItemsBean> items = beauty.getBeautifyExtra().getItems();
            // Without items the slider is left untouched, but updateSuggestion still runs below.
            if (items != null && !items.isEmpty()) {
                boolean isDoubleDirection = ListProtector.get(items, 0).getDoubleDirection();
                String tag = ListProtector.get(items, 0).getTag();
                float defaultValue = ListProtector.get(items, 0).getValue();
                // Reads the current level for the first item's tag, passing the item's own value
                // as the default.
                float currentValue = presenter.beautyApi.getBeautyValue(beauty, tag, defaultValue);
                int maxValue = ListProtector.get(items, 0).getMax();
                int minValue = ListProtector.get(items, 0).getMin();
                // The mapper turns the value, together with its min, max and direction, into a
                // slider percent that is read from the returned state.
                BeautyItemState bindingState = BeautyValueMapper.map(new BeautyItemState(isDoubleDirection, maxValue, minValue, currentValue, 0, 0.0f, 1932));
                // Double-direction items get a range of -50 to 50 and all others 0 to 100;
                // setRange is called with the upper bound first.
                if (ListProtector.get(items, 0).getDoubleDirection()) {
                    primarySlider.setRange(50, -50);
                } else {
                    primarySlider.setRange(100, 0);
                }

                primarySlider.setPercent(bindingState.percent);
                // Passing View.GONE (8) hides both text labels on every level bind.
                ViewUtils5.setVisibility(this.primaryLabel, 8);
                ViewUtils5.setVisibility(this.secondaryLabel, 8);

                // The items are fetched again, and the first one drives the suggest marker.
                List<ComposerBeautyExtraBeautify.ItemsBean> itemList = beauty.getBeautifyExtra().getItems();
                if (itemList != null) {
                    ComposerBeautyExtraBeautify.ItemsBean primaryItem = ListUtils17.firstOrNull(itemList);
                    if (primaryItem != null) {
                        BeautyCategoryMeta slider = primarySlider;
                        boolean doubleDir = primaryItem.getDoubleDirection();
                        float val = primaryItem.getValue();
                        int max = primaryItem.getMax();
                        int min = primaryItem.getMin();

                        // Mapping the item's own value gives the suggest percent. For example, a
                        // one-direction item whose value maps to 0 shows no suggest circle, while
                        // a double-direction item shows it whatever its percent.
                        BeautyItemState state = BeautyValueMapper.map(new BeautyItemState(
                                doubleDir, max, min, val, 0, 0.0f, 1932
                        ));

                        boolean hasSuggest = primaryItem.getDoubleDirection() || state.percent != 0;
                        slider.setNeedShowSuggestCircle(hasSuggest);
                        slider.setSuggestPercent(state.percent);
                    }
                }
            }

            // Runs whenever showLevel is set, even for composers with no items.
            updateSuggestion();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Showing sets the container to View.VISIBLE (0), refreshes the suggestion and hides the
        // secondary slider; hiding only sets the container to gone.
        if (visible) {
            ViewUtils5.applyVisibility(0, this.levelContainer);
            updateSuggestion();
            View slider = secondarySlider;
            int current = slider.getVisibility();
            slider.setVisibility(8);
            // The old visibility is captured before the change, so the animation helper receives
            // both the old and the new state.
            AttachInfoRecomputeHelper.animateVisibility(current, 8, slider);
        } else {
            ViewUtils5.applyVisibility(8, this.levelContainer);
        }
    }

    /**
     * Restyles both sliders from the current config, which also gives each of them a fresh level
     * listener.
     */
    @Override
    public void reset() {
        applySliderStyle(this.primarySlider);
        applySliderStyle(this.secondarySlider);
    }

    @Override
    public void setPercent(int percent) {
        primarySlider.setPercent(percent);
    }

    /**
     * Resolves three colors against the context theme and converts sizes to pixels: bar height
     * from config dp, text size from config sp through TypedValue unit 2, and a fixed 11 dp bar
     * padding. Each call installs a new level listener tied to this panel and this slider.
     */
    public void applySliderStyle(BeautyCategoryMeta slider) {
        BeautyColorConfig colorConfig = config.colorConfig;
        int trackColor = ColorResources.getColor(view.getResources(), colorConfig.primaryColor, context.getTheme());
        int progressColor = ColorResources.getColor(view.getResources(), colorConfig.secondaryColor, context.getTheme());
        int suggestColor = ColorResources.getColor(view.getResources(), R.color.abh, context.getTheme());

        slider.trackColor = trackColor;
        slider.progressColor = progressColor;
        slider.suggestColor = suggestColor;
        slider.setDefaultCircleVisible(false);
        slider.setDefaultCircleConfig(R.color.abh);
        slider.setSuggestCircleColor(R.color.abh);
        slider.setBarHeight(DisplayUtils.dpToPx(colorConfig.barHeight, slider.getContext()));
        slider.setTextSize(TypedValue.applyDimension(2, colorConfig.textSize, slider.getContext().getResources().getDisplayMetrics()));
        slider.setBarPadding(DisplayUtils.dpToPx(11.0f, slider.getContext()));
        slider.setOnLevelChangeListener(new BeautySeekCallback(this, slider));
    }

    /**
     * Returns quietly if the service locator has no data provider, if the chosen composer is null,
     * or if it has no extra; default mode reads the default composer, otherwise the current one is
     * read.
     */
    public void updateSuggestion() {
        BeautyDataProvider dataProvider = presenter.serviceLocator.get(BeautyDataProvider.class);
        if (dataProvider == null) {
            return;
        }

        ComposerBeauty composer = dataProvider.isDefaultMode() ? dataProvider.getDefaultComposer() : dataProvider.getCurrentComposer();
        if (composer == null) {
            return;
        }

        ComposerBeautyExtraBeautify extra = composer.getBeautifyExtra();
        if (extra == null) {
            return;
        }

        List<ComposerBeautyExtraBeautify.ItemsBean> items = extra.getItems();
        if (items != null && items.size() == 2) {
            // Two-item composers need no extra handling here.
        }
    }
}
