/*
 * Title bar whose title view is whatever the custom UI context supplies. When the context supplies
 * none, it builds a fresh TuxNavBar; the setters inherited from NavBarBase do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.spark.common.ThirdPartyCustomUIContext;

public final class CustomNavBarView extends NavBarBase {

    public final ThirdPartyCustomUIContext<Object> customUIContext;

    public CustomNavBarView(ThirdPartyCustomUIContext<Object> uiContext) {
        this.customUIContext = uiContext;
    }

    @Override
    public final View createTitleView(Context context) {
        View view = this.customUIContext.getNavBarView();
        if (view == null) {
            view = new TuxNavBar(context, null, 6);
            TuxNavBar navBar = (TuxNavBar) view;
            // The width -1 is MATCH_PARENT, so the bar spans its parent. The height is 45 dp
            // converted to pixels and rounded.
            ViewUtils5.setLayoutParams(navBar, new ViewGroup.LayoutParams(-1, DimensionUtils2.roundToPx(DpConverter2.dpToPx(Integer.valueOf(45)))));
        }
        return view;
    }
}
