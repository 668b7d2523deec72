/*
 * One-argument callback that ignores its argument, sets enabled to true on the trigger's quick
 * reply view model, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DmBoxTriggerEnabler extends Lambda implements Function1 {
    public final MUFQuickDMBoxTrigger trigger;

    public DmBoxTriggerEnabler(MUFQuickDMBoxTrigger mUFQuickDMBoxTrigger) {
        super(1);
        this.trigger = mUFQuickDMBoxTrigger;
    }

    @Override
    public final Object invoke(Object obj) {
        // The view model is fetched from the trigger on each call rather than held, so the flag
        // lands on whatever model the trigger holds then.
        this.trigger.getQuickReplyViewModel().enabled = true;
        return Unit.INSTANCE;
    }
}
