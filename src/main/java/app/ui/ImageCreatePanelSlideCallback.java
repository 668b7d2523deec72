/*
 * Ties a bottom sheet's motion to the fragment's bottomSheetMask and to a content view inside
 * rootLayout. onSlide fades the mask with the slide offset. onStateChanged shows the mask in
 * states 3 and 4, and state 5 hides both the content view and the mask. Every use of the mask is
 * null-checked because the fragment field may be null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragment;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 图片创建面板滑动回调
 */
public final class ImageCreatePanelSlideCallback extends SheetCallback {

    public final View rootLayout;
    public final TakoImageCreateFragment fragment;

    public ImageCreatePanelSlideCallback(View view, TakoImageCreateFragment takoImageCreateFragment) {
        rootLayout = view;
        fragment = takoImageCreateFragment;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // The alpha is 1 + slideOffset clamped to 0..1. An offset of 0 or more gives 1, -0.4 gives
        // 0.6, and -1 or less gives 0.
        float alpha = MathUtils4.clamp(1 + slideOffset, 0f, 1f);

        if (fragment.bottomSheetMask != null) {
            ViewUtils5.setViewAlpha(fragment.bottomSheetMask, alpha);
        }

        // The mask is made visible on every slide, with the same call used for states 3 and 4, so
        // a mask hidden in state 5 reappears as soon as the sheet slides again.
        if (fragment.bottomSheetMask != null) {
            ViewUtils5.setVisibility(0, fragment.bottomSheetMask);
        }
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // 3: expanded, 4: collapsed, 5: hidden
        if (newState == 3 || newState == 4) {
            if (fragment.bottomSheetMask != null) {
                ViewUtils5.setVisibility(0, fragment.bottomSheetMask);
            }
        } else if (newState == 5) {
            // The content view is looked up on each hide rather than cached, and a missing view is
            // skipped.
            View contentView = rootLayout.findViewById(R.id.c0n);
            if (contentView != null) {
                ViewUtils5.setVisibility(8, contentView);
            }

            if (fragment.bottomSheetMask != null) {
                ViewUtils5.setVisibility(8, fragment.bottomSheetMask);
            }
        }
    }
}
