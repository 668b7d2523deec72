/*
 * Draws a bottom-bar tab whose icon is a 26dp create or camera glyph, tinted and titled from the
 * tab config. Construction and theme changes call updateState, which reports whether a redraw is
 * needed; only then does refreshState repaint the icon, title colour, font and back image.
 * getStyleConfig picks one of four style entries from the stored theme and selection state, and
 * refreshState reads it for both the title colour and the icon tint, so tabTheme must be stored
 * before refreshState runs.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ICoinService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoinTabItem extends BottomTabItem3 {

    public CoinTabItem(TabItemView5 itemView) {
        super(itemView);
        // Passing true forces the icon and title updates and a true result, so a new item always
        // gets one full refreshState with the config's default theme.
        if (updateState(SelectAction.UNSELECT, this.tabConfig.defaultTheme, true)) {
            refreshState();
        }
    }

    @Override
    public final void onThemeChanged(TabTheme tabTheme) {
        // With false, a theme equal to the stored one returns false and skips the redraw; only a
        // real change repaints.
        if (updateState(SelectAction.UNSELECT, tabTheme, false)) {
            refreshState();
        }
    }

    @Override
    public final TuxTextView createTitleView() {
        Context context = this.tabItemView.getContext();
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setTuxFont(getTitleFont(false));
        tuxTextView.setLetterSpacing(0.01f);
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.gravity = 81;
        layoutParams.bottomMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
        ViewUtils5.setTextLayoutParams(tuxTextView, layoutParams);
        tuxTextView.setGravity(17);
        tuxTextView.setSingleLine(true);
        tuxTextView.setText(this.tabConfig.title);
        return tuxTextView;
    }

    /**
     * Returns true when the caller must call refreshState, either because z forces it or because
     * the theme differs from the stored one. Example: stored LIGHT, new DARK, z false: no icon or
     * title update here, tabTheme becomes DARK, and true is returned, so the caller's refreshState
     * does the repaint.
     */
    @Override
    public final boolean updateState(SelectAction selectAction, TabTheme tabTheme, boolean z) {
        if (this.tabTheme == tabTheme) {
            if (!z) {
                return false;
            }
            updateIcon();
            updateTitle();
        } else if (z) {
            updateIcon();
            updateTitle();
        }
        // Storing the new theme here is what lets getStyleConfig see it during the following
        // refreshState.
        if (this.tabTheme != tabTheme) {
            this.tabTheme = tabTheme;
            z = true;
        }
        return z;
    }

    @Override
    public final void refreshState() {
        updateIcon();
        updateTitle();
        TabIconStyleConfig styleConfig = getStyleConfig();
        TabItemView5 tabItemView2 = this.tabItemView;
        Context context = tabItemView2.getContext();
        // A colour attribute that resolves to nothing yields null, which is painted as 0.
        Integer titleColor = ThemeAttrResolver2.resolveColor(styleConfig.colorAttr, context);
        tabItemView2.setTitleTextColor(titleColor != null ? titleColor.intValue() : 0);
        tabItemView2.setTitleTuxFont(getTitleFont(false));
        int createIconType = ServiceManager.get().getService(ICoinService.class).getCreateIconType();
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(26));
        iconDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(26));
        // Service value 1 selects the create glyph; every other value falls back to the camera
        // glyph.
        iconDrawableBuilder.iconRes = createIconType == 1 ? R.raw.icon_tab_bottom_create : R.raw.icon_camera;
        iconDrawableBuilder.tintColorAttr = getStyleConfig().colorAttr;
        iconDrawableBuilder.autoMirrored = false;
        this.tabItemView.setTabIconBackImageDrawable(iconDrawableBuilder.build(this.tabItemView.getContext()));
        this.tabItemView.setTitleText(this.tabConfig.title);
    }

    @Override
    public final ImageView createBackView() {
        ImageView imageView = new ImageView(this.tabItemView.getContext());
        imageView.setScaleType(ScaleType.CENTER_INSIDE);
        int size = DimensionUtils2.roundToInt(DpConverter2.dpToPx(36));
        // The back view is 36dp square, shrinking to 30dp when the first gate is on and the second
        // off, or when the small-icon flag is set.
        if ((ReverseGateA.isEnabled() && !ReverseGateB.isEnabled()) || FeatureFlags136.smallCreateIcon) {
            size = DimensionUtils2.roundToInt(DpConverter2.dpToPx(30));
        }
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.gravity = 49;
        ViewUtils5.setImageLayoutParams(imageView, layoutParams);
        return imageView;
    }

    public final TabIconStyleConfig getStyleConfig() {
        BottomTabIcon bottomTabIcon = this.tabConfig.icons;
        // Any theme other than DARK uses the light entries.
        if (this.tabTheme == TabTheme.DARK) {
            if (isTabSelected()) {
                return bottomTabIcon.darkSelected;
            }
            return bottomTabIcon.darkNormal;
        } else if (isTabSelected()) {
            return bottomTabIcon.lightSelected;
        } else {
            return bottomTabIcon.lightNormal;
        }
    }
}
