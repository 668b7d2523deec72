/*
 * Two-argument callback that, for a non-null value, switches the assembler's BlockUiController to
 * inactive, flags the change and dispatches it. A null value does nothing. Unlike
 * CaptionRefreshHandler it leaves pendingListeners untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionDisplayRefreshHandler extends LambdaBase implements Function2 {

    public CaptionDisplayRefreshHandler() {
        super(2);
    }

    @Override
    public final Object invoke(final Object target, final Object value) {
        final CLACaptionAssemV2 assembler = (CLACaptionAssemV2) target;
        // Only the value's nullness matters; its content is never read.
        if (value != null) {
            final BlockUiController blockUiController = assembler.listenerRegistry;
            blockUiController.active = false;
            blockUiController.activeChanged = true;
            blockUiController.dispatchChanges();
        }
        return Unit.INSTANCE;
    }
}
