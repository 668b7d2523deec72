/*
 * Two-argument callback that, for a non-null value, activates the assembler's BlockUiController,
 * drops its pending listeners and dispatches the change. A null value is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionRefreshHandler extends LambdaBase implements Function2 {

    public CaptionRefreshHandler() {
        super(2);
    }

    @Override
    public final Object invoke(final Object target, final Object value) {
        final CLACaptionAssemV2 assembler = (CLACaptionAssemV2) target;
        if (value != null) {
            final BlockUiController blockUiController = assembler.listenerRegistry;
            blockUiController.active = true;
            blockUiController.activeChanged = true;
            // pendingListeners is emptied before dispatchChanges, so the dispatch runs with no
            // listeners queued.
            blockUiController.pendingListeners.clear();
            blockUiController.dispatchChanges();
        }
        return Unit.INSTANCE;
    }
}
