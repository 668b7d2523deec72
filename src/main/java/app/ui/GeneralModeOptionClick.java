/*
 * Click callback for the dialog's general option view: sets mode to GENERAL and checks only the
 * general radio, ignoring its argument; wired only when the dialog is unlocked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeneralModeOptionClick extends ArityLambda implements Function1 {
    public final InteractionBoardDialog dialog;

    public GeneralModeOptionClick(InteractionBoardDialog interactionBoardDialog) {
        super(1);
        this.dialog = interactionBoardDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.mode = BoardEntranceType.GENERAL;
        this.dialog.selectGeneralMode();
        return Unit.INSTANCE;
    }
}
