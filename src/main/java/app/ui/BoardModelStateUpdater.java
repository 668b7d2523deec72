/*
 * Callback that runs on a state read of the preview view model. From the TemplatePreviewState it
 * receives, the captured item and the model, it builds a BoardTemplateClickAction and hands it to
 * the model for the UI thread.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.vm.IntelligentBoardTemplatePreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardModelStateUpdater extends LambdaBase implements Function1 {
    public final IntelligentBoardTemplatePreviewViewModel $model;
    public final DiffItem $diffItem;

    public BoardModelStateUpdater(IntelligentBoardTemplatePreviewViewModel intelligentBoardTemplatePreviewViewModel, DiffItem $diffItem) {
        super(1);
        this.$model = intelligentBoardTemplatePreviewViewModel;
        this.$diffItem = $diffItem;
    }
    @Override
    public final Object invoke(Object it) {
        // The argument is cast without a check, so it must be a TemplatePreviewState, or a
        // ClassCastException is thrown.
        TemplatePreviewState state = (TemplatePreviewState) it;
        IntelligentBoardTemplatePreviewViewModel model = this.$model;
        final Runnable runnable = new BoardTemplateClickAction(state, this.$diffItem, model);
        // The runnable is handed to runOnUIThread, and after that invoke returns Unit.
        model.runOnUIThread(runnable);
        return Unit.INSTANCE;
    }
}
