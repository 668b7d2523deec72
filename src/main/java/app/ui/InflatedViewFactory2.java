/*
 * Inflates layout baa with the given parent, gives its root the id q3_, and returns it hidden.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedViewFactory2 implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        View view = ViewInflater3.inflate(context, R.layout.baa, viewGroup, false, 0);
        // setId replaces whatever id the layout's root view had in XML.
        view.setId(R.id.q3_);
        ViewUtils5.setGone(8, view);
        return view;
    }
}
