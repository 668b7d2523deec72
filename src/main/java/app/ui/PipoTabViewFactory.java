/*
 * Creates a tab header view. It reports the tab creation, inflates the header layout and wraps the
 * layout, with its text1 label, in a PipoTabViewHolder. A touch-down listener is added only when
 * an activity can be found and the preconnect config enables top-tab touch down.
 */
package app.ui;

import app.listener.TabTouchListener;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallTouchDownPreconnectConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class PipoTabViewFactory extends LazyViewHolder {
    public final String tabName;

    @Override
    public final TabHeaderView createView(ExploreViewFactory viewFactory, TabViewConfig config) {
        MallEventTracker tracker = MallEventTracker.INSTANCE;
        String name = this.tabName;
        tracker.getClass();
        MallEventTracker.reportTabCreated(name);
        // Inflation uses findActivity, while the listener check uses findActivityOrNull, so the
        // listener step is skipped when no activity is found.
        View view = PageLayoutPrefetcher.inflateView(R.layout.ayn, TuxDialogHelper.findActivity(config.context));
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        if (TuxDialogHelper.findActivityOrNull(config.context) != null) {
            EcMixMallTouchDownPreconnectConfig.INSTANCE.getClass();
            if (((EcMixMallTouchDownPreconnectConfig.EcMixMallTouchDownPreconnectConfigModel) EcMixMallTouchDownPreconnectConfig.configLazy.getValue()).enableTopTabTouchDown) {
                view.setOnTouchListener(new TabTouchListener(11));
            }
        }
        return new PipoTabViewHolder(textView, config, view);
    }

    public PipoTabViewFactory(String str) {
        this.tabName = str;
    }
}
