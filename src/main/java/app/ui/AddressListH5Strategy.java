/*
 * An activity strategy that builds the address list screen natively: on create it reports through
 * H5StrategyLogger, installs the content view, configures the window and sets the soft input mode.
 * Resume, pause and destroy do nothing, and no URL is ever intercepted.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListActivity;

import java.util.Map;

public final class AddressListH5Strategy extends AssemActivityBase {
    public final AddressListActivity activity;

    public AddressListH5Strategy(AddressListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        new H5StrategyLogger("AddressListH5Strategy").report(false);
        activity.setContentView(createContentView());
        WindowUtils2.setupWindow(activity.getWindow());
        activity.getWindow().setSoftInputMode(16);
    }

    @Override public final void onResume() {}
    @Override public final void onPause() {}
    @Override public final void onDestroy() {}

    @Override
    public final boolean shouldOverrideUrl(Map<String, String> params) {
        return false;
    }
}
