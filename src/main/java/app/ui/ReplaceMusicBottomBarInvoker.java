/*
 * One-argument function that ignores its argument, passes 0 and the trigger's bottom bar view to
 * ViewUtils.setVisibility, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReplaceMusicBottomBarAssemTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplaceMusicBottomBarInvoker extends BaseLambda implements Function1<Object, Object> {
    public final ReplaceMusicBottomBarAssemTrigger trigger;

    public ReplaceMusicBottomBarInvoker(ReplaceMusicBottomBarAssemTrigger replaceMusicBottomBarAssemTrigger) {
        // The 1 matches the arity of Function1.
        super(1);
        this.trigger = replaceMusicBottomBarAssemTrigger;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewUtils.setVisibility(0, this.trigger.getBottomBarView());
        return Unit.INSTANCE;
    }
}
