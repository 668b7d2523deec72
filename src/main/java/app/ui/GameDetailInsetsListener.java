/*
 * Window-insets listener for a game-detail fragment's dialog. On each pass it reads the insets for
 * type mask 135, resizes and aligns the dialog window, and, when not in portrait, sets one content
 * view's bottom margin to the bottom inset. It then hands the insets to the fragment's
 * updateLayoutSize. Failures in the margin and resize steps are swallowed, and every call returns
 * WindowInsetsHolder.CONSUMED.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class GameDetailInsetsListener implements InsetsListener3 {
    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailInsetsListener(GameDetailMixPageBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View v, WindowInsetsHolder insets) {
        InsetValues safeInsets = insets.getInsets(135);

        Dialog dialog = fragment.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            int nonNullRight = safeInsets.right;
            int nonNullLeft = safeInsets.left;

            // In landscape mode the width is the screen width plus the left inset under RTL or the
            // right inset otherwise; a width of 1080 with a right inset of 96 gives 1176.
            // Otherwise it is -1.
            params.width = fragment.isLandscapeMode()
                    ? ActiveSkuChecker.screenWidth()
                            + (DisplayUtils3.isRtl() ? nonNullLeft : nonNullRight)
                    : -1;
            window.getAttributes().gravity = DisplayUtils3.isRtl() ? 3 : 5;
            // Writing the attributes back through setAttributes makes the width and gravity
            // changes apply to the window.
            window.setAttributes(window.getAttributes());
        }

        if (!DisplayUtils3.isPortrait()) {
            try {
                View view = fragment.getView();
                View contentLayout = view != null ? view.findViewById(R.id.ib7) : null;
                android.view.ViewGroup.LayoutParams layoutParams = contentLayout != null ? contentLayout.getLayoutParams() : null;
                android.view.ViewGroup.MarginLayoutParams marginParams =
                        layoutParams instanceof android.view.ViewGroup.MarginLayoutParams ? (android.view.ViewGroup.MarginLayoutParams) layoutParams : null;
                // Comparing first avoids reapplying layout params when the margin already matches.
                if (marginParams != null && marginParams.bottomMargin != safeInsets.bottom) {
                    marginParams.bottomMargin = safeInsets.bottom;
                    ViewUtils5.applyLayoutParams(contentLayout, marginParams);
                }
            } catch (Throwable e) {
            }
        }

        // The Result2 values are discarded, so an exception from updateLayoutSize is dropped
        // without changing the return value.
        try {
            fragment.updateLayoutSize(safeInsets);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }

        return WindowInsetsHolder.CONSUMED;
    }
}
