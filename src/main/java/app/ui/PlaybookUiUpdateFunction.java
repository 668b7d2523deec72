/*
 * Function reference that forwards two lists to updateUi on the PlaybookSelectionDialog held as
 * receiver, then returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookSelectionDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybookUiUpdateFunction extends FunctionReferenceBase implements Function2<List, List, Unit> {
    public PlaybookUiUpdateFunction(Object receiver) {
        super(2, receiver, PlaybookSelectionDialog.class, "updateUi", "updateUi(Ljava/util/List;Ljava/util/List;)V", 0);
    }

    @Override
    public final Unit invoke(List first, List second) {
        ((PlaybookSelectionDialog) this.receiver).updateUi(first, second);
        return Unit.INSTANCE;
    }
}
