/*
 * Kotlin function reference naming the fragment's onOpenMatchOptionPanel. Invoking it sets the
 * receiver's matchOptionPanelOpened flag directly and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMatchOptionPanelAction extends FunctionReferenceBase implements Function0 {
    public OpenMatchOptionPanelAction(Object obj) {
        super(0, obj, CombinedMatchInviterFragment.class, "onOpenMatchOptionPanel", "onOpenMatchOptionPanel()V", 0);
    }

    /**
     * The receiver given to the constructor must be a CombinedMatchInviterFragment, or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        ((CombinedMatchInviterFragment) this.receiver).matchOptionPanelOpened = true;
        return Unit.INSTANCE;
    }
}
