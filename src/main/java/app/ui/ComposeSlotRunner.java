/*
 * Runs a composable block given as the first argument. It skips the block only when the composer
 * is skipping and the flags show no change.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotRunner implements ThreeArgCallback {
    public static final ComposeSlotRunner instance = new ComposeSlotRunner();

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        Function2 block = (Function2) arg0;
        ComposerHandle $composer = (ComposerHandle) arg1;
        int it = ((Number) arg2).intValue();
        // If bits 1 and 2 are both clear, the flags get 4 when the composer reports the block
        // instance changed, else 2. For example, flags 16 with an unchanged block become 18; 18 &
        // 19 is 18, so when skipping, the group is skipped.
        if ((it & 6) == 0) {
            it |= $composer.changedInstance(block) ? 4 : 2;
        }
        if ((it & 19) != 18 || !$composer.getSkipping()) {
            block.invoke($composer, Integer.valueOf(it & 14));
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
