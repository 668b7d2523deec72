/*
 * Bridge method that holds a MiniGameFragment only weakly, so keeping the task does not keep the
 * fragment alive.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

public final class MiniGameHideTask extends BridgeMethodBase {

    public final WeakReference<MiniGameFragment> fragmentRef;

    public MiniGameHideTask(BridgeContext5 bridgeContext5, WeakReference weakReference) {
        super(bridgeContext5);
        this.fragmentRef = weakReference;
    }
}
