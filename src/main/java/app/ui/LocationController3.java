/*
 * Shows the in-app location permission promotion dialog, choosing button callbacks by platform
 * version. On API 31 and above, PromoteAboveSCallback handles the buttons and the config's
 * extraOption is passed. Below that, PromoteUnderSCallback handles them with the cert, and no
 * extra option is passed. The callbacks read this controller's permissionHost, storage and
 * listener fields to request permission, record the user's choice and report the result.
 */
package app.ui;

import Y.AObjectS383S0100000_22;

import android.app.Activity;
import android.os.Build;

import com.bytedance.bpea.basics.Cert;

public final class LocationController3 {
    public final Activity activity;
    public final Cert cert;
    public final ConversionConfig config;
    public final PopupEventListener3 listener;
    public final DialogCallbackBase requester;
    /**
     * The promote callbacks set this flag to false on cancel; on API 31 and above they set it to
     * true after opening settings.
     */
    public final FlagHolder95 storage;
    /**
     * Used by the under-API-31 OK path to request ACCESS_FINE_LOCATION.
     */
    public final ConsentRequester permissionHost;

    public LocationController3(ConsentRequester permissionHost, Activity activity, Cert cert, ConversionConfig conversionConfig, PopupEventListener3 popupEventListener3, DialogCallbackBase dialogCallbackBase, FlagHolder95 flagHolder95) {
        this.permissionHost = permissionHost;
        this.activity = activity;
        this.cert = cert;
        this.config = conversionConfig;
        this.listener = popupEventListener3;
        this.requester = dialogCallbackBase;
        this.storage = flagHolder95;
    }

    public final void promoteInAppPermission() {
        // Android 12 (API 31) and above use a separate dialog flow
        if (Build.VERSION.SDK_INT >= 31) {
            Logger21.info("LocationController", "promoteInAppPermission: promoteAboveS");
            ActionConfig6 secondaryAction = this.config.secondaryAction;
            // The secondary button is optional: when the config has no secondaryAction, null is
            // passed and no second callback is built.
            this.requester.show(this.config.title, this.config.content,
                    new PromoteAboveSCallback(this.config.primaryAction, this.requester, this, this.activity),
                    secondaryAction != null ? new PromoteAboveSCallback(secondaryAction, this.requester, this, this.activity) : null,
                    this.config.extraOption, new AObjectS383S0100000_22(this, 15));
            return;
        }
        Logger21.info("LocationController", "promoteInAppPermission: promoteUnderS");
        ActionConfig6 secondaryAction = this.config.secondaryAction;
        this.requester.show(this.config.title, this.config.content,
                new PromoteUnderSCallback(this.config.primaryAction, this, this.activity, this.cert, this.requester),
                secondaryAction != null ? new PromoteUnderSCallback(secondaryAction, this, this.activity, this.cert, this.requester) : null,
                null, new AObjectS383S0100000_22(this, 16));
    }

}
