/*
 * Builds a hidden FrameLayout with id k4x and returns it without adding it to a parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class FrameViewFactory8 implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.k4x);
        // 8 is View.GONE, so the frame starts hidden and takes no layout space.
        ViewUtils5.setGone(8, frameLayout);
        a.LIZ(frameLayout);
        return frameLayout;
    }
}
