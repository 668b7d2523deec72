package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On true, this shows slot 1 at once with bit 4096 and the KEY_BOARD key. On false, it posts
 * KeyBoardCardRetryTask to the main handler to hide the slot 700 ms later.
 */
public final class KeyBoardCardCallback extends LambdaBase implements Function1 {
    public KeyBoardCardCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument fails when it is unboxed.
        if ((Boolean) obj) {
            CardSlotManager.showSlots(Collections.singletonList(1), 4096, CardSlotKey.KEY_BOARD);
        } else {
            // Hide the slot after a short delay on the main thread
            ViewUtils5.postDelayed(700L, MainThreadHandler.getMainHandler(), KeyBoardCardRetryTask.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
