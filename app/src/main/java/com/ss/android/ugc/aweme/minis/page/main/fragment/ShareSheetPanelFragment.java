package com.ss.android.ugc.aweme.minis.page.main.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.ui.MinisShareInfo;

/**
 * The mini app's share sheet: a bottom sheet whose container follows the keyboard and the footer.
 * The sheet's height never drops to or below {@link #selectedIndex}, its smallest height.
 */
public class ShareSheetPanelFragment extends Fragment {
    public FrameLayout footerLayout;
    public View sheetContainer;
    public int selectedIndex;
    public int extraSpacing;
    public MinisShareInfo pendingShareInfo;

    public final void setViewHeight(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Animates the keyboard's offset from {@code start} to {@code end}; the container's height is
     * the offset with the base, the footer's height and the bottom inset.
     */
    public final void animateSheetHeight(int start, int end, int baseOffset, int footerHeight, int bottomOffset) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            Object value = animation.getAnimatedValue();
            int offset = value instanceof Integer ? (Integer) value : 0;
            int height = offset + baseOffset + footerHeight + bottomOffset;
            if (height > selectedIndex && sheetContainer != null) {
                setViewHeight(height, sheetContainer);
            }
        });
        animator.start();
    }
}
