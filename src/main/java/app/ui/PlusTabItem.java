/*
 * Builds the plus tab of the bottom bar, whose back image, optional caption and refresh view
 * depend on festival state, the six-tab layout, the feed and tab variants, and the
 * plus_button_add_text setting. Construction and theme changes call updateState and then
 * refreshState, which repaints the icon, updates the bottom-tab experiment and schedules a
 * deferred icon load. updateTabIcon chooses among a festival drawable taken from the shared
 * drawable cache, a captioned back image, and a create icon from getCreateIcon. createLayoutParams
 * is shared by the dot view, the back view and updateTabIcon, so its sizes and margins affect all
 * three.
 */
package app.ui;

import lambda.IconLoadRunnable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class PlusTabItem extends BaseTabItem {
    /**
     * Lazily built map from the TabVariant2 variant to a pair of icon resources, first for the
     * LIGHT theme and second for any other; getCreateIcon reads it only in the six-tab layout.
     */
    public final DeferredValue2 iconSizeMap = LazyFactory2.lazy(new TabIconPairsProvider());
    /**
     * False until updateTabIcon first paints a non-festival icon; that first paint ignores
     * tabTheme and uses the dark variant, and later paints follow tabTheme.
     */
    public boolean iconLoaded;
    /**
     * Square sizes used by createLayoutParams: 42dp for six-tab variant 2, 38dp for six-tab
     * variant 3.
     */
    public final int largeSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(42));
    public final int smallSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(38));

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void updateBadge(int i, boolean z) {
    }

    /**
     * Passing the current theme with false makes updateState return false, so selecting or
     * unselecting, here and in onUnselect, does not redraw by itself.
     */
    @Override
    public final void onSelect() {
        if (updateState(SelectAction.SELECT, this.tabTheme, false)) {
            refreshState();
        }
    }

    @Override
    public final void onUnselect() {
        if (updateState(SelectAction.UNSELECT, this.tabTheme, false)) {
            refreshState();
        }
    }

    /**
     * The attach listener receives both the view and this item; the forced updateState then
     * returns true, so the item is painted once with the config's default theme.
     */
    public PlusTabItem(TabItemView5 itemView) {
        super(itemView);
        itemView.addOnAttachStateChangeListener(new TabAttachListener(itemView, this));
        if (updateState(SelectAction.UNSELECT, this.tabConfig.defaultTheme, true)) {
            refreshState();
        }
    }

    /**
     * With deferral on, an IconLoadRunnable is posted after the configured delay; otherwise a
     * FestivalIconRunnable is handed to TaskRunner4 under the given task name.
     */
    @Override
    public final void loadDeferredIcon() {
        if (((Boolean) FeatureFlags17.deferIconLoad.getValue()).booleanValue()) {
            DelayedExecutor.postDelayed(((Number) FeatureFlags17.iconLoadDelay.getValue()).longValue(), new IconLoadRunnable(this, 103), false);
        } else {
            PushEligibility.INSTANCE.getClass();
            TaskRunner4.execute(new FestivalIconRunnable(this), "nuj_premain", false);
        }
    }

    @Override
    public final void preloadIcons() {
        // Runs only while a festival is active; a Boolean true tag on the root view marks icons as
        // already preloaded, and then nothing is done.
        if (FestivalManager.isActive()) {
            View view = this.tabItemView.rootView;
            boolean isPreloadIcons = false;
            // A missing root view, a missing tag or a non-Boolean tag all count as not preloaded,
            // so the load goes ahead.
            Object tag = view != null ? view.getTag(R.id.jna) : null;
            if (tag instanceof Boolean) {
                Boolean bool = (Boolean) tag;
                if (bool != null) {
                    isPreloadIcons = bool.booleanValue();
                }
            }
            if (isPreloadIcons) {
                return;
            }
            LruCache<String, Drawable> cache = DrawableCache2.cache;
            loadDeferredIcon();
        }
    }

    public final LayoutParams createLayoutParams() {
        LayoutParams layoutParams;
        // Three cases: six-tab layout with tab variant 2 gets the large square, six-tab with
        // variant 3 the small square, and every other case a wrap-sized centred box with no
        // margins.
        if (!MainTabManager.isSixTabLayout() || TabVariant2.getVariant() != 2) {
            if (!MainTabManager.isSixTabLayout() || TabVariant2.getVariant() != 3) {
                LayoutParams layoutParams2 = new LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                layoutParams = layoutParams2;
            } else {
                layoutParams = new LayoutParams(this.smallSize, this.smallSize);
                // Gravity.TOP | Gravity.END
                layoutParams.gravity = 8388661;
                // Compact layout places the small square 2dp from the top and 9dp from the end;
                // otherwise 4dp and 11dp.
                layoutParams.topMargin = FeatureFlags136.compactTabLayout ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)) : DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
                layoutParams.setMarginEnd(FeatureFlags136.compactTabLayout ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(9)) : DimensionUtils2.roundToInt(DpConverter2.dpToPx(11)));
            }
        } else {
            layoutParams = new LayoutParams(this.largeSize, this.largeSize);
            // Gravity.TOP | Gravity.END
            layoutParams.gravity = 8388661;
            // For the large square, compact layout gives a top margin of 0 and an end margin of
            // 7dp; otherwise 1.5dp and 9dp.
            layoutParams.topMargin = FeatureFlags136.compactTabLayout ? 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx(Double.valueOf(1.5d)));
            layoutParams.setMarginEnd(FeatureFlags136.compactTabLayout ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Integer) 7)) : DimensionUtils2.roundToInt(DpConverter2.dpToPx(9)));
        }
        return layoutParams;
    }

    /**
     * True means the caller must call refreshState, either because z forces it or because the
     * theme changed. The forced path refreshes the caption only when plus_button_add_text is above
     * 0, so with the default 0 no title is touched.
     */
    @Override
    public final boolean updateState(SelectAction selectAction, TabTheme tabTheme, boolean z) {
        if (this.tabTheme == tabTheme && !z) {
            return false;
        }
        boolean z2 = z;
        if (z2) {
            updateIcon();
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "plus_button_add_text", true) > 0) {
                updateTitle();
            }
        }
        // The new theme is stored only after the forced update, so anything updateIcon reads from
        // tabTheme above is still the old value.
        if (this.tabTheme != tabTheme) {
            this.tabTheme = tabTheme;
            z2 = true;
        }
        return z2;
    }

    @Override
    public final void refreshState() {
        // Every refresh also schedules another deferred icon load through loadDeferredIcon.
        updateIcon();
        BottomTabExperiment.INSTANCE.getClass();
        BottomTabExperiment.update();
        loadDeferredIcon();
    }

    @Override
    public final void onThemeChanged(TabTheme tabTheme) {
        // Unlike the select paths, z is true here, so updateState always returns true and every
        // theme change repaints, even when the theme is unchanged.
        if (updateState(SelectAction.UNSELECT, tabTheme, true)) {
            refreshState();
        }
    }

    @Override
    public final ImageView createIconView() {
        ImageView imageView = new ImageView(this.tabItemView.getContext());
        // An 8dp badge drawn from bx4 with 14dp start and 6dp top margins; the start margin is set
        // again after setMargins so right-to-left layouts mirror it.
        imageView.setImageDrawable(this.drawableInflate.getDrawable(R.drawable.bx4, this.tabItemView.getContext()));
        int size = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        imageView.setScaleType(ScaleType.FIT_CENTER);
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), 0, 0);
        layoutParams.setMarginStart(DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)));
        layoutParams.gravity = 49;
        ViewUtils5.setImageLayoutParams(imageView, layoutParams);
        return imageView;
    }

    @Override
    public final ImageView createDotView() {
        ImageView imageView = new ImageView(this.tabItemView.getContext());
        imageView.setScaleType(ScaleType.CENTER);
        // Shares createLayoutParams with the back view, so the dot takes the same size, gravity
        // and margins.
        ViewUtils5.setImageLayoutParams(imageView, createLayoutParams());
        return imageView;
    }

    @Override
    public final ImageView createBackView() {
        ImageView imageView = new ImageView(this.tabItemView.getContext());
        imageView.setScaleType(ScaleType.CENTER);
        LayoutParams tabIconBackLayoutParams = createLayoutParams();
        // With the feed variant on, the box is forced to 48dp square, replacing the 42dp or 38dp
        // from createLayoutParams while keeping its gravity and margins; otherwise both sides are
        // -2.
        Pair<Integer, Integer> size = FeedVariantHolder.isEnabled() ? new Pair<>(Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(48))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(48)))) : new Pair<>(Integer.valueOf(-2), Integer.valueOf(-2));
        tabIconBackLayoutParams.width = ((Number) size.getFirst()).intValue();
        tabIconBackLayoutParams.height = ((Number) size.getSecond()).intValue();
        ViewUtils5.setImageLayoutParams(imageView, tabIconBackLayoutParams);
        return imageView;
    }

    @Override
    public final ImageView createRefreshView() {
        ImageView imageView = new ImageView(this.tabItemView.getContext());
        imageView.setScaleType(ScaleType.CENTER);
        Drawable drawable;
        // Without the feed variant, the bx1 drawable sits centred at its own size.
        if (!FeedVariantHolder.isEnabled()) {
            LayoutParams layoutParams = new LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            ViewUtils5.setImageLayoutParams(imageView, layoutParams);
            drawable = this.drawableInflate.getDrawable(R.drawable.bx1, imageView.getContext());
        } else {
            Pair boxSize = new Pair(Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(36))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(36))));
            // padding that centers the scaled-down icon inside the box
            Pair offset;
            switch (FeedVariantHolder.getVariant()) {
                case V1:
                case V2:
                case V3:
                case V4:
                case V5:
                case V6:
                    // The offset is half the space left when the icon takes 24/36 of the box.
                    // Example with a 108px box: 108*24/36 = 72, and (108-72)/2 = 18px of padding
                    // on each side.
                    offset = new Pair(Integer.valueOf((int) ((((Number) boxSize.getFirst()).doubleValue() - ((Number) boxSize.getFirst()).intValue() * 24.0d / 36.0d) / 2.0d)), Integer.valueOf((int) ((((Number) boxSize.getSecond()).doubleValue() - ((Number) boxSize.getSecond()).intValue() * 24.0d / 36.0d) / 2.0d)));
                    break;
                case V7:
                    // V7 uses 32/36: with a 108px box, 108*32/36 = 96, and (108-96)/2 = 6px per
                    // side.
                    offset = new Pair(Integer.valueOf((int) ((((Number) boxSize.getFirst()).doubleValue() - ((Number) boxSize.getFirst()).intValue() * 32.0d / 36.0d) / 2.0d)), Integer.valueOf((int) ((((Number) boxSize.getSecond()).doubleValue() - ((Number) boxSize.getSecond()).intValue() * 32.0d / 36.0d) / 2.0d)));
                    break;
                default:
                    // Any other variant adds no padding, so the icon spans the whole 36dp box.
                    offset = new Pair(Integer.valueOf(0), Integer.valueOf(0));
                    break;
            }
            int intValue = ((Number) offset.getFirst()).intValue();
            int intValue2 = ((Number) offset.getSecond()).intValue();
            // The offset is added to the view's existing padding on both axes rather than
            // replacing it.
            ViewPaddingUtils.updatePadding(imageView, imageView.getPaddingLeft() + intValue, imageView.getPaddingTop() + intValue2, imageView.getPaddingRight() + intValue, imageView.getPaddingBottom() + intValue2, 16);
            LayoutParams layoutParams2 = new LayoutParams(((Number) boxSize.getFirst()).intValue(), ((Number) boxSize.getSecond()).intValue());
            layoutParams2.gravity = 17;
            ViewUtils5.setImageLayoutParams(imageView, layoutParams2);
            drawable = this.drawableInflate.getRawDrawable(R.raw.icon_tab_arrow_counter_clockwise, imageView.getContext());
        }
        // A null drawable leaves the new view without an image.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        return imageView;
    }

    @Override
    public final TuxTextView createTitleView() {
        TuxTextView tuxTextView = new TuxTextView(this.tabItemView.getContext(), null, 6, 0);
        tuxTextView.setTuxFont(92);
        tuxTextView.setTextColor(ColorResolver2.getColor(this.tabItemView.getContext(), R.color.bd));
        tuxTextView.setLetterSpacing(0.01f);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.gravity = 81;
        layoutParams.topMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(25));
        ViewUtils5.setTextLayoutParams(tuxTextView, layoutParams);
        tuxTextView.setGravity(17);
        tuxTextView.setSingleLine(true);
        Resources resources = tuxTextView.getResources();
        // Setting 1 picks iq3 and 2 picks iqc; 0, the default, or any other value picks cfq.
        int addTextType = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "plus_button_add_text", true);
        String str;
        if (addTextType != 1) {
            if (addTextType != 2) {
                str = resources.getString(R.string.cfq);
            } else {
                str = resources.getString(R.string.iqc);
            }
        } else {
            str = resources.getString(R.string.iq3);
        }
        tuxTextView.setText(str);
        return tuxTextView;
    }

    public final void updateTabIcon() {
        Drawable drawable;
        if (FestivalManager.isActive()) {
            // The festival drawable is removed from the shared cache under key -100, so a later
            // call finds it only if it was stored again; when absent, null is passed to the back
            // image.
            Drawable remove = (Drawable) ((ConcurrentHashMap) this.drawableInflate.drawableCache).remove(Integer.valueOf(-100));
            if (remove == null) {
                LruCache<String, Drawable> cache = DrawableCache2.cache;
            }
            this.tabItemView.setTabIconBackScaleType(ScaleType.CENTER_INSIDE);
            this.tabItemView.setTabIconBackImageDrawable(remove);
        } else {
            this.tabItemView.setTabIconBackScaleType(ScaleType.CENTER);
            // A positive setting shows the caption: the back image fills the item, inset 16.5dp at
            // the sides, 5dp at the top and 20.5dp at the bottom, leaving room for the title.
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "plus_button_add_text", true) > 0) {
                MarginLayoutParams marginLayoutParams = new LayoutParams(-1, -1);
                marginLayoutParams.setMargins(DimensionUtils2.roundToInt(DpConverter2.dpToPx(16.5d)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(5)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(16.5d)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(20.5d)));
                this.tabItemView.setTabIconBackLayoutParams(marginLayoutParams);
                updateTitle();
                this.tabItemView.setTitleVisibility(0);
                this.tabItemView.setTitleTuxFont(92);
                TabItemView5 tabItemView2 = this.tabItemView;
                tabItemView2.setTitleTextColor(ColorResolver2.getColor(tabItemView2.getContext(), R.color.bd));
                this.tabItemView.setTitleLetterSpacing(0.01f);
                int i;
                // After the first paint, LIGHT uses bw_ with title colour dh and any other theme
                // uses bwa with be; the first paint uses bwa and keeps the bd colour set just
                // above.
                if (this.iconLoaded) {
                    if (this.tabTheme != TabTheme.LIGHT) {
                        i = R.drawable.bwa;
                    } else {
                        i = R.drawable.bw_;
                    }
                    Drawable backDrawable = this.drawableInflate.getDrawable(i, this.tabItemView.getContext());
                    int i2;
                    if (this.tabTheme == TabTheme.LIGHT) {
                        i2 = R.color.dh;
                    } else {
                        i2 = R.color.be;
                    }
                    TabItemView5 tabItemView3 = this.tabItemView;
                    tabItemView3.setTitleTextColor(ColorResolver2.getColor(tabItemView3.getContext(), i2));
                    tabItemView3.setTabIconBackImageDrawable(backDrawable);
                } else {
                    this.iconLoaded = true;
                    // the first load always uses the dark variant
                    if (TabTheme.DARK != TabTheme.LIGHT) {
                        i = R.drawable.bwa;
                    } else {
                        i = R.drawable.bw_;
                    }
                    this.tabItemView.setTabIconBackImageDrawable(this.drawableInflate.getDrawable(i, this.tabItemView.getContext()));
                }
            } else {
                // Without the caption, the icon comes from getCreateIcon, dark on the first paint;
                // a null result keeps whatever image was already there.
                if (this.iconLoaded) {
                    drawable = getCreateIcon(this.tabTheme);
                } else {
                    this.iconLoaded = true;
                    drawable = getCreateIcon(TabTheme.DARK);
                }
                if (drawable != null) {
                    this.tabItemView.setTabIconBackImageDrawable(drawable);
                }
                // Repeats createBackView's sizing, then hides the title that the caption branch
                // shows.
                LayoutParams tabIconBackLayoutParams = createLayoutParams();
                Pair<Integer, Integer> size = FeedVariantHolder.isEnabled() ? new Pair<>(Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(48))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(48)))) : new Pair<>(Integer.valueOf(-2), Integer.valueOf(-2));
                tabIconBackLayoutParams.width = ((Number) size.getFirst()).intValue();
                tabIconBackLayoutParams.height = ((Number) size.getSecond()).intValue();
                this.tabItemView.setTabIconBackLayoutParams(tabIconBackLayoutParams);
                this.tabItemView.setTitleVisibility(8);
            }
        }
    }

    public final Drawable getCreateIcon(TabTheme tabTheme) {
        int i;
        Drawable drawable;
        // In the six-tab layout the icon comes from iconSizeMap for the current tab variant; an
        // unmapped variant falls back to the filled create glyph for LIGHT and the outline glyph
        // otherwise, built without a set size.
        if (MainTabManager.isSixTabLayout()) {
            Pair pair = (Pair) ((Map) this.iconSizeMap.getValue()).get(TabVariant2.getVariant());
            if (pair != null) {
                if (tabTheme == TabTheme.LIGHT) {
                    i = ((Number) pair.getFirst()).intValue();
                } else {
                    i = ((Number) pair.getSecond()).intValue();
                }
            } else if (tabTheme == TabTheme.LIGHT) {
                i = R.raw.icon_tab_bottom_create_fill;
            } else {
                i = R.raw.icon_tab_bottom_create;
            }
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = i;
            return iconDrawableBuilder.build(this.tabItemView.getContext());
        }
        int i2 = R.drawable.bwc;
        // Otherwise the feed variant chooses an asset family; within each, the asset named for
        // dark is used only when the app is not in dark mode and the theme is LIGHT.
        switch (FeedVariantHolder.getVariant()) {
            case V1:
            case V4:
            case V7:
                if (!AccountDelegate.isDarkMode(this.tabItemView.getContext()) && tabTheme == TabTheme.LIGHT) {
                    i2 = R.raw.icon_color_create_dark;
                } else {
                    i2 = R.raw.icon_color_create_light;
                }
                return this.drawableInflate.getRawDrawable(i2, this.tabItemView.getContext());
            case V2:
            case V5:
                if (!AccountDelegate.isDarkMode(this.tabItemView.getContext()) && tabTheme == TabTheme.LIGHT) {
                    i2 = R.raw.icon_exp_exp_02_icon_color_create_dark;
                } else {
                    i2 = R.raw.icon_exp_exp_02_icon_color_create_light;
                }
                return this.drawableInflate.getRawDrawable(i2, this.tabItemView.getContext());
            case V3:
            case V6:
                if (!AccountDelegate.isDarkMode(this.tabItemView.getContext()) && tabTheme == TabTheme.LIGHT) {
                    i2 = R.raw.icon_exp_exp_03_icon_color_create_dark;
                } else {
                    i2 = R.raw.icon_exp_exp_03_icon_color_create_light;
                }
                return this.drawableInflate.getRawDrawable(i2, this.tabItemView.getContext());
            default:
                // The default case starts from bwc and switches to bwh under the same light
                // condition.
                if (!AccountDelegate.isDarkMode(this.tabItemView.getContext()) && tabTheme == TabTheme.LIGHT) {
                    i2 = R.drawable.bwh;
                }
                Drawable createIcon = this.drawableInflate.getDrawable(i2, this.tabItemView.getContext());
                // With the flag on, the loaded drawable is also stored in the shared cache under
                // its resource id.
                if (TabIconOptFlag.enabled) {
                    ((ConcurrentHashMap) this.drawableInflate.drawableCache).put(Integer.valueOf(i2), createIcon);
                }
                drawable = createIcon;
                return drawable;
        }
    }

    @Override
    public final int getTitleFont(boolean z) {
        throw null;
    }
}
