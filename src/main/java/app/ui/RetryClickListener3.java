/*
 * On click, runs the action stored in the navigation assem's current source state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinNavigationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickListener3 implements View.OnClickListener {
    public final PcsServicePlusOptinNavigationAssem navigationAssem;

    public RetryClickListener3(PcsServicePlusOptinNavigationAssem navigationAssem) {
        this.navigationAssem = navigationAssem;
    }

    @Override
    public final void onClick(View view) {
        OptinNavigationState state = this.navigationAssem.getSource();
        // With no source state or no action, the click does nothing. The state is read at click
        // time, so an action set later is still picked up.
        if (state != null) {
            Function0<Unit> it = state.onAction;
            if (it != null) {
                it.invoke();
            }
        }
    }
}
