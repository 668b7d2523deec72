/*
 * Function0 that, each time it is invoked, looks up the top-tab item for the tab type of the
 * ActivityTabProtocol it was built with; it keeps no result between calls.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.experiment.TopTabItem;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.protocol.ActivityTabProtocol;

import kotlin.jvm.functions.Function0;

public final class ActivityTabProtocolSupplier extends _0mlQ implements Function0 {
    public final ActivityTabProtocol params;

    public ActivityTabProtocolSupplier(ActivityTabProtocol params) {
        super(0);
        this.params = params;
    }

    @Override
    public final TopTabItem invoke() {
        return TabConfigManager.getTopTabItem(this.params.tabType);
    }
}
