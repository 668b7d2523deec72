package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;

import kotlin.jvm.functions.Function0;

/**
 * Builds a progress dialog tied to the assem's current context, with cancel turned off, and
 * returns the built dialog.
 */
public final class ContextDialogFactory extends LambdaBase implements Function0 {
    public final IntelligentBoardSaveAssem assem;

    @Override
    public final Object invoke() {
        ProgressDialogBuilder builder = new ProgressDialogBuilder(assem.getContext_2());
        // Because it cannot be cancelled, the dialog must be closed in code when the work it
        // covers ends.
        builder.cancelable = false;
        return builder.build();
    }

    public ContextDialogFactory(IntelligentBoardSaveAssem assem) {
        super(0);
        this.assem = assem;
    }
}
