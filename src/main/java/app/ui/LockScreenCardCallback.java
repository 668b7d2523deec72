package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On true, this shows slot 1 at once with bit 2048 and the LOCK_SCREEN key. On false, it posts
 * LockScreenCardRetryTask to the main handler to hide the slot 700 ms later.
 */
public final class LockScreenCardCallback extends LambdaBase implements Function1 {
    public LockScreenCardCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument fails when it is unboxed.
        if ((Boolean) obj) {
            CardSlotManager.showSlots(Collections.singletonList(1), 2048, CardSlotKey.LOCK_SCREEN);
        } else {
            // Hide the slot after a short delay on the main thread
            ViewUtils5.postDelayed(700L, MainThreadHandler.getMainHandler(), LockScreenCardRetryTask.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
