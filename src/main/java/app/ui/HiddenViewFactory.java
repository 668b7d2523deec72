/*
 * Builds the bottom tab container already hidden, with id nan, and returns it to the caller.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.ss.android.ugc.tiktok.lite.R;

public final class HiddenViewFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        BottomTabContainer tabContainer = new BottomTabContainer(context);
        // The visibility from before the change is saved so recompute receives both the old value
        // and the new one, 8, which is View.GONE.
        int oldVisibility = tabContainer.getVisibility();
        tabContainer.setVisibility(HIDDEN);
        AttachInfoRecomputeHelper.recompute(oldVisibility, HIDDEN, tabContainer);
        tabContainer.setId(R.id.nan);
        a.LIZ(tabContainer);
        return tabContainer;
    }

    private static final int HIDDEN = 8;
}
