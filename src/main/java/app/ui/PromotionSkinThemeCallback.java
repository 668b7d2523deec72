/*
 * Applies a loaded promotion bitmap as a blurred skin and tints an overlay and a title with the
 * skin's theme color; a null bitmap does nothing. It sizes the image from the Image metadata or
 * the bitmap, then blurs into imageView, using the tab-style blur for simplified layouts. It
 * repeats a scaled blur into backgroundView when that view is present. Next it picks the dark or
 * light color string from skinInfo.themeColor, sets it on the overlay and title, and passes
 * darkMode to SwitchThemeAbility.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.search.result.skin.GeneralVerticalSkinAssem;
import com.ss.android.ugc.aweme.search.ecommerce.SwitchThemeAbility;
import com.ss.android.ugc.aweme.search.model.Image;
import com.ss.android.ugc.aweme.search.model.ThemeColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionSkinThemeCallback extends Lambda implements Function1 {
    public final GeneralVerticalSkinAssem assem;
    public final SmartImageView imageView;
    public final Image image;
    public final HostActivity target;
    public final SkinInfo skinInfo;
    public final View backgroundView;
    public final boolean darkMode;
    public final View titleView;

    /**
     * The first View is backgroundView and the last is titleView; z is darkMode.
     */
    public PromotionSkinThemeCallback(Image image, GeneralVerticalSkinAssem assem, SmartImageView smartImageView, HostActivity hostActivity, View view, boolean z, SkinInfo skinInfo, View view2) {
        super(1);
        this.image = image;
        this.assem = assem;
        this.imageView = smartImageView;
        this.target = hostActivity;
        this.backgroundView = view;
        this.darkMode = z;
        this.skinInfo = skinInfo;
        this.titleView = view2;
    }

    @Override
    public final Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        ThemeColor themeColor;
        String dark;
        int intValue;
        int intValue2;
        if (bitmap != null) {
            // Metadata dimensions take priority; the bitmap's own width and height are used only
            // where they are null.
            Integer imageWidth = image.getImageWidth();
            if (imageWidth != null) {
                intValue = imageWidth;
            } else {
                intValue = bitmap.getWidth();
            }
            Integer imageHeight = image.getImageHeight();
            if (imageHeight != null) {
                intValue2 = imageHeight;
            } else {
                intValue2 = bitmap.getHeight();
            }
            VerticalSearchSkinFactorState state = (VerticalSearchSkinFactorState) this.assem.getViewModel().getState();
            this.assem.getRootLayout().getWidth();
            SkinConfig quickCall = this.assem.getContainerConfig();
            // A null container config counts as not simplified, so the scaled blur is used.
            boolean z = (quickCall != null ? quickCall.tabType : null) == LayoutMode6.SIMPLIFIED;
            if (z) {
                this.assem.applyTabBlurBackground(bitmap, this.imageView, this.target, intValue, intValue2, backgroundView);
            } else {
                this.assem.applyScaledBlurBackground(bitmap, this.imageView, this.target, intValue, intValue2, null);
            }
            // In simplified mode backgroundView is both passed to the tab blur above and given its
            // own scaled blur here.
            if (this.backgroundView != null) {
                this.assem.applyScaledBlurBackground(bitmap, this.backgroundView, this.target, intValue, intValue2, null);
            }
            View overlayView = (View) this.assem.overlayViewLazy.getValue();
            Context hostContext = this.assem.getHostContext();
            boolean isDark = this.darkMode;
            SkinInfo skinInfo = this.skinInfo;
            View titleView = this.titleView;
            // Tinting needs the overlay view and a host context. If either is null, or themeColor
            // or the chosen string is null, no color is applied, not even to titleView.
            if (overlayView != null && hostContext != null) {
                themeColor = skinInfo.themeColor;
                if (themeColor != null) {
                    // darkMode selects themeColor.dark, otherwise themeColor.light; the string
                    // goes to ColorUtils2.setViewColor as-is.
                    if (isDark) {
                        dark = themeColor.dark;
                    } else {
                        dark = themeColor.light;
                    }
                    if (dark != null) {
                        ColorUtils2.setViewColor(overlayView, dark);
                        // The title gets the same color as the overlay and is tinted only when the
                        // overlay is.
                        if (titleView != null) {
                            ColorUtils2.setViewColor(titleView, dark);
                        }
                    }
                }
            }
            // Runs even when no tint was applied.
            SwitchThemeAbility dM = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), SwitchThemeAbility.class, null);
            if (dM != null) {
                dM.setDarkMode(this.darkMode);
            }
        }
        return Unit.INSTANCE;
    }
}
