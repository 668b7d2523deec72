package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click callback for the dialog's multi-guest card: sets mode to MULTI_GUEST, checks that radio
 * and unchecks general, returning Unit; wired even when the dialog is locked.
 */
public final class MultiGuestModeCardClick extends ArityLambda implements Function1 {
    public final InteractionBoardDialog dialog;

    public MultiGuestModeCardClick(InteractionBoardDialog interactionBoardDialog) {
        super(1);
        this.dialog = interactionBoardDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.mode = BoardEntranceType.MULTI_GUEST;
        this.dialog.selectMultiGuestMode();
        return Unit.INSTANCE;
    }
}
