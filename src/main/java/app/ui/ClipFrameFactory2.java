/*
 * Builds a hidden FrameLayout with id tsp whose children may draw outside its bounds. The new
 * frame is returned to the caller without being added to any parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ClipFrameFactory2 implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.tsp);
        ViewUtils5.setGone(8, frameLayout);
        // With clipping off, children are not cut at this frame's edges.
        frameLayout.setClipChildren(false);
        a.LIZ(frameLayout);
        return frameLayout;
    }
}
