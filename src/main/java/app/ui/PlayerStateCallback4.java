/*
 * Four-argument callback that reports a resource result for a fixed id. It reads a Boolean flag
 * from the first argument and a string from the third, and ignores the second and fourth.
 */
package app.ui;

import app.ui.lambda.ResourceReadyCallbackImpl;

import kotlin.Unit;

public final class PlayerStateCallback4 implements FourArgCallback {
    public final long id;

    public PlayerStateCallback4(long j) {
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean zBooleanValue = ((Boolean)obj).booleanValue();
        String str = (String)obj3;
        // A null string skips notification. A true flag passes ResourceReadyCallbackImpl(1) to
        // notifyResourceReady, and a false flag passes ResourceReadyCallbackImpl(2).
        if (str != null) {
            if (zBooleanValue) {
                KmpLetsDanceService.notifyResourceReady(str, Long.valueOf(this.id), new ResourceReadyCallbackImpl(1));
            } else {
                KmpLetsDanceService.notifyResourceReady(str, Long.valueOf(this.id), new ResourceReadyCallbackImpl(2));
            }
        }
        return Unit.INSTANCE;
    }
}
