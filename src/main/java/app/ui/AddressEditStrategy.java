/*
 * Base for lifecycle strategies of AddressEditActivity: it keeps the activity, starts with enabled
 * set to false, and leaves create, start, resume and destroy to subclasses.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditActivity;

abstract public class AddressEditStrategy extends RouteResult {
    public final AddressEditActivity activity;

    public AddressEditStrategy(AddressEditActivity activity) {
        super(activity, null, 2);

        this.activity = activity;
        enabled = false;
    }

    public abstract void onCreate(Bundle bundle);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onDestroy();
}
