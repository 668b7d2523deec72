/*
 * Callback bound to one SubManagementContentAssem: each accept looks up that assem's fragment
 * through FragmentUtils2 and, if the fragment implements ClosablePanel, asks it to close, all
 * between begin and end trace marks.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.assem.SubManagementContentAssem;

public final class ClosePanelConsumer<T> implements Consumer2 {
    public final SubManagementContentAssem assem;

    public ClosePanelConsumer(SubManagementContentAssem subManagementContentAssem) {
        this.assem = subManagementContentAssem;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubManagementContentAssem@8877.registerRxBus$1");
        Fragment fragment = FragmentUtils2.getFragment(this.assem);
        // A null fragment, or one of any other type, is left alone, so the event then does
        // nothing.
        if ((fragment instanceof ClosablePanel) && fragment != null) {
            ((ClosablePanel) fragment).closePanel();
        }
        TraceLogger.end("SubManagementContentAssem@8877.registerRxBus$1");
    }
}
