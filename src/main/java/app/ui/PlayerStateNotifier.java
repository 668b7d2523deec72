/*
 * Two-argument callback that ignores its first argument. When the second is a non-null string, it
 * calls notifyResourceReady with that string, the stored id and ResourceReadyCallbackImpl(0).
 */
package app.ui;

import app.ui.lambda.ResourceReadyCallbackImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerStateNotifier implements Function2 {
    public final long id;

    public PlayerStateNotifier(long j) {
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String)obj2;
        if (str != null) {
            KmpLetsDanceService.notifyResourceReady(str, Long.valueOf(this.id), new ResourceReadyCallbackImpl(0));
        }
        return Unit.INSTANCE;
    }
}
