/*
 * One-argument Kotlin lambda that ignores its argument, detaches the captured
 * BaseTouchPointManager and returns Unit. Each invoke calls detach again on the same manager.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.BaseTouchPointManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManagerRefreshLambda extends LambdaBase implements Function1 {
    public final BaseTouchPointManager manager;

    public ManagerRefreshLambda(BaseTouchPointManager baseTouchPointManager) {
        super(1);
        this.manager = baseTouchPointManager;
    }

    @Override
    public final Object invoke(Object obj) {
        manager.detach();
        return Unit.INSTANCE;
    }
}
