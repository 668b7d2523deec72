/*
 * Builds a bare View with id g0y and returns it hidden, without adding it to a parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlainViewFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        View view = new View(context);
        view.setId(R.id.g0y);
        // 8 is View.GONE, so the view takes no layout space until shown.
        ViewUtils5.setGone(8, view);
        a.LIZ(view);
        return view;
    }
}
