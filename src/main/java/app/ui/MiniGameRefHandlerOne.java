/*
 * Bridge method that keeps a MiniGameFragment through a weak reference, so it does not keep the
 * fragment alive; the constructor stores the reference as given.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

public final class MiniGameRefHandlerOne extends BridgeMethodBase {
    public final WeakReference<MiniGameFragment> fragmentRef;

    public MiniGameRefHandlerOne(BridgeContext5 bridgeContext, WeakReference reference) {
        super(bridgeContext);
        fragmentRef = reference;
    }
}
