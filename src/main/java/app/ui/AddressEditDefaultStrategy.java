/*
 * On create, logs false under the AddressEditH5Strategy tag, installs a freshly built content view
 * and configures the window; start, resume and destroy do nothing.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditActivity;

public final class AddressEditDefaultStrategy extends AddressEditStrategy {
    public AddressEditDefaultStrategy(AddressEditActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        new H5StrategyLogger("AddressEditH5Strategy").log(false);
        activity.setContentView(createContentView());
        WindowUtils.setupWindow(activity.getWindow());
        // Mode 16 is Android's adjust-resize flag, so the layout resizes when the soft keyboard
        // opens.
        activity.getWindow().setSoftInputMode(16);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }
}
