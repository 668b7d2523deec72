/*
 * Handles a loaded promotion bitmap by applying blurred backgrounds and the dark-mode flag; a null
 * bitmap does nothing. The image size comes from the Image metadata, falling back to the bitmap's
 * own size. When ReducedMotionGate.isSettingOn() is true, the bitmap is blurred into the assem's
 * promotion view, or handed to a SkinBgLayoutListener when that view is absent and the layout is
 * simplified. Then it blurs into bgView through a ColorFadeInAction, or just runs onDone when
 * there is no bgView and notifyWhenEmpty is set. Finally it passes darkMode to the scope's
 * SwitchThemeAbility.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.search.result.skin.GeneralVerticalSkinAssem;
import com.ss.android.ugc.aweme.search.ecommerce.SwitchThemeAbility;
import com.ss.android.ugc.aweme.search.model.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromotionSkinBgCallback extends Lambda implements Function1 {
    public final GeneralVerticalSkinAssem assem;
    public final HostActivity activity;
    public final Image image;
    public final View rootView;
    public final View bgView;
    public final boolean notifyWhenEmpty;
    public final Function0<Unit> onDone;
    public final String tag;
    public final boolean darkMode;

    /**
     * Argument order differs from field order: the first View becomes bgView and the last becomes
     * rootView; z is notifyWhenEmpty and z2 is darkMode.
     */
    public PromotionSkinBgCallback(Image image, GeneralVerticalSkinAssem assem, HostActivity hostActivity, View view, boolean z, Function0<Unit> function0, boolean z2, String str, View view2) {
        super(1);
        this.image = image;
        this.assem = assem;
        this.activity = hostActivity;
        this.bgView = view;
        this.notifyWhenEmpty = z;
        this.onDone = function0;
        this.darkMode = z2;
        this.tag = str;
        this.rootView = view2;
    }

    @Override
    public final Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            // The declared image size wins and the bitmap size is only a fallback; for example, a
            // null imageWidth with a 1080-pixel-wide bitmap gives width 1080.
            Integer imageWidth = image.getImageWidth();
            int width;
            if (imageWidth != null) {
                width = imageWidth;
            } else {
                width = bitmap.getWidth();
            }
            Integer imageHeight = image.getImageHeight();
            int height;
            if (imageHeight != null) {
                height = imageHeight;
            } else {
                height = bitmap.getHeight();
            }
            StringBuilder sb = StringBuilderUtils.newBuilder().append("[loadPromotionSkinBg] RdSearchBigSaleFixConf.enable=")
                    .append(ReducedMotionGate.isSettingOn()).append(", promotionSkinBackground=");
            SmartImageView promotionBg = this.assem.getPromotionBgView();
            StringBuilderUtils.build(sb.append(promotionBg != null));
            SkinConfig quickCall = this.assem.getContainerConfig();
            // True only when the container config exists and its tabType is SIMPLIFIED; a null
            // config compares null and yields false.
            boolean z = (quickCall != null ? quickCall.tabType : null) == LayoutMode6.SIMPLIFIED;
            if (ReducedMotionGate.isSettingOn()) {
                SmartImageView a = this.assem.getPromotionBgView();
                if (a != null) {
                    // Simplified tabs pass bgView as the extra view to the tab blur; other layouts
                    // use the scaled blur with no action.
                    if (z) {
                        this.assem.applyTabBlurBackground(bitmap, a, this.activity, width, height, this.bgView);
                    } else {
                        this.assem.applyScaledBlurBackground(bitmap, a, this.activity, width, height, null);
                    }
                } else if (z) {
                    // The background view is not there yet: wait for the next layout pass
                    Fragment fragment = FragmentUtils2.getHostFragment(this.assem);
                    // Prefers the host fragment's view, then the container from the config; with
                    // neither, no listener is registered and the promotion view gets nothing from
                    // this call.
                    View layoutView = fragment != null ? fragment.getView() : null;
                    if (layoutView == null) {
                        SkinConfig fallbackConfig = this.assem.getContainerConfig();
                        layoutView = fallbackConfig != null ? fallbackConfig.container : null;
                    }
                    if (layoutView != null) {
                        // z is always true on this branch, so the listener will use the tab-style
                        // blur.
                        SkinBgLayoutListener listener = new SkinBgLayoutListener(layoutView, this.assem, z, bitmap, this.activity, width, height);
                        ViewUtils5.addListener(layoutView.getViewTreeObserver(), listener);
                    }
                }
            }
            // This bgView blur runs whatever the gate above decided, so with the gate on and a
            // promotion view present, the bitmap is blurred into two views.
            if (this.bgView != null) {
                VerticalSearchSkinFactorState state = (VerticalSearchSkinFactorState) this.assem.getViewModel().getState();
                this.assem.getRootLayout().getWidth();
                // onDone is handed to the fade-in action here rather than called directly.
                ColorFadeInAction actionProvider = new ColorFadeInAction(this.notifyWhenEmpty, this.tag, this.rootView, this.onDone, this.bgView);
                this.assem.applyScaledBlurBackground(bitmap, this.bgView, this.activity, width, height, actionProvider);
            } else if (this.notifyWhenEmpty) {
                Function0<Unit> done = this.onDone;
                if (done != null) {
                    done.invoke();
                }
            }
            // The dark-mode switch comes after the backgrounds are requested, and is skipped when
            // the scope has no SwitchThemeAbility.
            SwitchThemeAbility dM = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), SwitchThemeAbility.class, null);
            if (dM != null) {
                dM.setDarkMode(this.darkMode);
            }
        }
        return Unit.INSTANCE;
    }
}
