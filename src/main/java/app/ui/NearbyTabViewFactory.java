/*
 * Factory for the Nearby tab header. It creates a SeriesTopTabBinder as its plugin, and builds
 * each header view by inflating one of two layouts, then wrapping the view with its text1 label
 * and the config.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class NearbyTabViewFactory extends LazyViewHolder2 {
    @Override // app.ui.LazyViewHolder2
    public final HeaderPlugin createPlugin() {
        return new SeriesTopTabBinder();
    }

    @Override // app.ui.LazyViewHolder2
    public final TabHeaderView createView(ExploreViewFactory exploreViewFactory, ViewConfig3 viewConfig3) {
        Context context = viewConfig3.context;
        // The layout is chosen from the useNewLayout flag: true picks f_g, false picks f_f.
        View view = ViewPreloader.createView(((Boolean) LayoutFlags.useNewLayout.getValue()).booleanValue() ? R.layout.f_g : R.layout.f_f,
                TuxDialogHelper.findActivity(context));
        // May be null if the chosen layout has no text1; NearbyTabItemView accepts a null label.
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        return new NearbyTabItemView(textView, viewConfig3, view);
    }
}
