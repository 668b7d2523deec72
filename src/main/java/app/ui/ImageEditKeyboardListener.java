/*
 * Reacts to keyboard show and hide events for the image edit fragment, keeping its keyboard flag,
 * stored keyboard height, image select bar offset and layout in step. A pending skip flag on the
 * fragment swallows one event, and skipOnKeyboardShow decides whether the show or the hide event
 * clears it. Both handlers act only while the image select panel is closed and the input bar is
 * inactive.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditFragment;

public final class ImageEditKeyboardListener implements AnimationCallbackAlt {
    public final TakoImageEditFragment fragment;

    @Override
    public final void onKeyboardHide() {
        if (this.fragment.pendingKeyboardSkip) {
            // A skip meant for the show event is kept; otherwise it is consumed here
            boolean skipOnShow = this.fragment.skipOnKeyboardShow;
            if (!skipOnShow) {
                this.fragment.pendingKeyboardSkip = false;
            }
            return;
        }
        ImageSelectBar selectBar = this.fragment.imageSelectBar;
        // With the panel open or the input bar active, the hide is ignored and keyboardShown keeps
        // its earlier value.
        if (selectBar == null || !selectBar.isPanelOpen) {
            TakoInputBar inputBar = this.fragment.inputBar;
            if (inputBar == null || !inputBar.active) {
                this.fragment.keyboardShown = false;
                // Undoes the offset applied on show by passing the negative stored height, for
                // example -780 after a show that stored 780.
                if (selectBar != null) selectBar.updateKeyboardOffset(-this.fragment.keyboardHeight, false);
                TuxTextView textView = this.fragment.hintTextView;
                if (textView != null) ViewUtils5.setVisibility(textView, 0);
                // Passes 0 so the fragment adjusts as if no keyboard were present.
                this.fragment.adjustForKeyboard(0);
            }
        }
    }

    @Override
    public final void onKeyboardShow(int height) {
        if (this.fragment.pendingKeyboardSkip) {
            // A skip meant for the hide event is kept; otherwise it is consumed here
            boolean skipOnShow = this.fragment.skipOnKeyboardShow;
            if (skipOnShow) {
                this.fragment.pendingKeyboardSkip = false;
            }
            return;
        }
        ImageSelectBar selectBar = this.fragment.imageSelectBar;
        // A null select bar counts as closed and a null input bar as inactive, matching the hide
        // handler.
        if (selectBar != null ? !selectBar.isPanelOpen : true) {
            TakoInputBar inputBar = this.fragment.inputBar;
            if (!(inputBar != null ? inputBar.active : false)) {
                this.fragment.keyboardShown = true;
                int navBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(this.fragment.getContext());
                // Keeps the height without the navigation bar: a reported 900 with a 120 bar
                // stores 780, which the hide handler later reverses.
                this.fragment.keyboardHeight = height - navBarHeight;
                TakoImageEditFragment derived = this.fragment;
                ImageSelectBar bar = derived.imageSelectBar;
                if (bar != null) bar.updateKeyboardOffset(derived.keyboardHeight, true);
                TuxTextView textView = this.fragment.hintTextView;
                if (textView != null) ViewUtils5.setVisibility(textView, 8);
                TakoImageEditFragment d2 = this.fragment;
                d2.adjustForKeyboard(d2.keyboardHeight);
            }
        }
    }

    @Override
    public final void onOffset(int height) {
        /* no-op */
    }

    public ImageEditKeyboardListener(TakoImageEditFragment fragment) {
        this.fragment = fragment;
    }
}
