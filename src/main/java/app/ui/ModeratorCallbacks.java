/*
 * Page lifecycle listener for the moderator assem that acts only when the page becomes visible;
 * shown and update events do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;

public final class ModeratorCallbacks implements PageLifecycleListener2 {
    public final PcsServiceModeratorAssem assem;

    public ModeratorCallbacks(PcsServiceModeratorAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onPageShown() {
    }

    @Override
    public final void onPageUpdate() {
    }

    @Override
    public final void onPageVisible() {
        // Reading the Kotlin lazy value may run its initializer the first time; when it yields
        // null, no dialog is shown.
        PcsDialogAbility dialogAbility = (PcsDialogAbility) this.assem.lazyValue.getValue();
        if (dialogAbility != null) {
            dialogAbility.showDialog();
        }
    }
}
