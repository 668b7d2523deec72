/*
 * Kotlin one-argument function that, when invoked, runs a PinNoticeInvoker built from the owner
 * behavior and the argument in the background, and returns Unit at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletEventDispatcher extends LambdaBase implements Function1 {
    public final PcsAnchorServicePlusBehavior owner;

    public BulletEventDispatcher(PcsAnchorServicePlusBehavior owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveUtilsKt.runInBackground(new PinNoticeInvoker(owner, obj));
        return Unit.INSTANCE;
    }
}
