/*
 * Ignores its argument, calls ViewUtils.showScreen with 0 and the trigger's current screen, and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickDMEntranceRefreshAction extends LambdaBase implements Function1 {
    public final QuickDMEntranceTrigger trigger;

    public QuickDMEntranceRefreshAction(QuickDMEntranceTrigger quickDMEntranceTrigger) {
        super(1);
        this.trigger = quickDMEntranceTrigger;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ViewUtils.showScreen(0, this.trigger.getScreen());
        return Unit.INSTANCE;
    }
}
