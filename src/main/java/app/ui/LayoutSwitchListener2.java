/*
 * Callbacks for a layout switch: one receives the chosen InteractSettings, one signals success,
 * and one reports failure with a LinkCoreError.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public interface LayoutSwitchListener2 {

    void onSwitch(InteractSettings interactSettings);

    void onSuccess();

    void onError(LinkCoreError linkCoreError);
}
