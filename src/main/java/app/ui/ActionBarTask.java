/*
 * A task that refreshes the action bar. It is runnable only if some type in
 * ActionBarHelper.actionBarConfig is enabled. It ranks itself HIGH while no usable cached action
 * bar list exists, LOW once one does.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionBarTask implements Task3 {
    @Override // app.ui.Task3
    public final Priority2 getPriority() {
        TakoPrefs.INSTANCE.getClass();
        List<NewActionBarItem> list = TakoPrefs.getSubModeResponse().actionBarList;
        // A null or empty main list always gives HIGH. In optimize mode two, the additional panel
        // list must also be non-empty to get LOW.
        if (!(list == null || list.isEmpty())) {
            TakoInputOptimizeConfig.INSTANCE.getClass();
            if (TakoInputOptimizeConfig.isOptimizeModeTwo()) {
                TakoPrefs.INSTANCE.getClass();
                List<NewActionBarItem> list2 = TakoPrefs.getAdditionalPanelListResponse().actionBarList;
                if (!(list2 == null || list2.isEmpty())) {
                    return Priority2.LOW;
                }
            } else {
                return Priority2.LOW;
            }
        }
        return Priority2.HIGH;
    }

    @Override // app.ui.Task3
    public final boolean isRunnable() {
        List<TakoSubModeConfig> list = ActionBarHelper.actionBarConfig.configs;
        // With no enabled config, including an empty list, this returns false, so the refresh does
        // not run.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<TakoSubModeConfig> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().enabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // app.ui.Task3
    public final void run() {
        ActionBarHelper.refreshActionBar();
    }
}
