/*
 * Forwards exactly as PlaybookUiUpdateFunction does: invoke passes the two lists in order to the
 * receiver dialog's updateUi and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookSelectionDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybookUiUpdateFunctionAlt extends FunctionReferenceBase implements Function2<List, List, Unit> {
    public PlaybookUiUpdateFunctionAlt(Object dialog) {
        // The name and signature string describe updateUi taking two List arguments and returning
        // void.
        super(2, dialog, PlaybookSelectionDialog.class, "updateUi", "updateUi(Ljava/util/List;Ljava/util/List;)V", 0);
    }

    @Override
    public final Unit invoke(List selected, List available) {
        ((PlaybookSelectionDialog) this.receiver).updateUi(selected, available);
        return Unit.INSTANCE;
    }
}
