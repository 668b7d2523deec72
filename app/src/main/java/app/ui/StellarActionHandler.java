/*
 * Callback contract for handling a Stellar action with its context and hosting fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

public interface StellarActionHandler {
    void handleAction(StellarActionDO action, ActionContext3 context,
            Fragment fragment);
}
