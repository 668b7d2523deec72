/*
 * No-argument action that ends a text edit. It hides the presenter's view if one exists, may fire
 * the editor-hidden callback, always fires edit-finished, then reports the edit timing together
 * with a flag computed from the current sticker model.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorFinishAction extends LambdaBase implements Function0 {
    public final boolean skipHiddenCallback;
    public final LayoutSizes presenter;
    public final long startTime;
    public final long enterTime;

    @Override
    public Object invoke() {
        // The view can be null, for example before layout, so hiding is skipped then while the
        // callbacks still run.
        View view = presenter.mView;
        if (view != null) {
            // 8 is the value of View.GONE, so the view is hidden and gives up its layout space.
            ViewUtils.setVisibility(8, view);
        }

        // Callers that have already handled hiding pass true, which suppresses onEditorHidden
        // while onEditFinished still fires.
        if (!this.skipHiddenCallback) {
            ((TextStickerCallbacks) this.presenter.getTextStickerCallbacks()).onEditorHidden.invoke();
        }

        ((TextStickerCallbacks) this.presenter.getTextStickerCallbacks()).onEditFinished.invoke();

        TextStickerApi editTracker = this.presenter.getEditTracker();
        // The current time is the end point, so with startTime 1000, enterTime 1200 and a finish
        // at 5000 the tracker gets all three stamps; the last argument comes from the sticker
        // model held in state.
        editTracker.reportEditDuration(this.startTime, this.enterTime, System.currentTimeMillis(),
                StickerUtils.shouldConvertText(((EditPanelStates) this.presenter.getStateHolder().state).textStickerModel));

        return Unit.INSTANCE;
    }

    public EditorFinishAction(LayoutSizes presenter, boolean skipHiddenCallback, long startTime, long enterTime) {
        super(0);
        this.presenter = presenter;
        this.skipHiddenCallback = skipHiddenCallback;
        this.startTime = startTime;
        this.enterTime = enterTime;
    }
}
