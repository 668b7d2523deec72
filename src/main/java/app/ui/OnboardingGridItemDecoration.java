/*
 * Spaces a two-column grid: the column comes from adapter position parity, each item gets half of
 * TakoOnBoardingGridAssem.startPadding on its inner side, and every item from position 2 on gets
 * the full padding on top. Sides swap when the assem's context reports right-to-left.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnBoardingGridAssem;
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem;

public final class OnboardingGridItemDecoration extends ItemSpacingDecoration {
    public final TakoOnboardingAssem assem;
    public final int spacing;

    public OnboardingGridItemDecoration(TakoOnboardingAssem assem) {
        this.assem = assem;
        // startPadding is read once here; later changes to it do not reach this decoration.
        spacing = TakoOnBoardingGridAssem.startPadding;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int pos = recyclerView.getChildAdapterPosition(view);
        int mod = pos % 2;
        Context context = assem.getContext();
        // Without a context, layout falls back to left-to-right.
        boolean isRtl = false;
        if (context != null) {
            isRtl = RtlUtils4.isRtl(context);
        }
        if (!isRtl) {
            if (mod == 0) {
                // With spacing 24 in left-to-right, position 4 gets right 12 and top 24, and
                // position 1 gets left 12 with no top; an odd spacing like 25 gives 12 per side.
                rect.right = spacing / 2;
            } else {
                rect.left = spacing / 2;
            }
        } else {
            if (mod == 0) {
                rect.left = spacing / 2;
            } else {
                rect.right = spacing / 2;
            }
        }
        if (pos >= 2) {
            rect.top = spacing;
        }
    }
}
