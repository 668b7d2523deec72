/*
 * Inflates layout b9s with the given parent, passing layout b7c as the last argument, and returns
 * the row hidden with id tr5.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedRowFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        View rowView = ViewInflater3.inflate(context, R.layout.b9s, viewGroup, false, R.layout.b7c);
        // setId replaces whatever id the inflated root had in XML.
        rowView.setId(R.id.tr5);
        ViewUtils5.setGone(8, rowView);
        return rowView;
    }
}
