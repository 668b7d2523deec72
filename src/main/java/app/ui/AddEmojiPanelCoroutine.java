/*
 * Suspend block that builds the emoji panel for a SharePanelOperationLayout. It creates an
 * ItemLayoutCalculator from the layout's input field, emoji host, mini emoji container, the emoji
 * list and the size, and stores it on the layout. It then zeroes two margins of one child view and
 * adds the calculator's root view to the mini emoji container as the layout's contentView. The
 * block has no suspension points, so one invokeSuspend call runs it to completion.
 */
package app.ui;

import android.view.View;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelOperationLayout$addEmojiPanel$1$1", f = "SharePanelOperationLayout.kt", l = {}, m = "invokeSuspend")
public final class AddEmojiPanelCoroutine extends SuspendBlock implements Function2 {
    public final SharePanelOperationLayout layout;
    public final List<String> emojiList;
    public final int emojiSize;

    // Captures the layout, emoji list and size so that create can rebuild an identical block for
    // each run.
    public AddEmojiPanelCoroutine(SharePanelOperationLayout layout, List<String> list, int i, SuspendContinuation<? super AddEmojiPanelCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.layout = layout;
        this.emojiList = list;
        this.emojiSize = i;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new AddEmojiPanelCoroutine(this.layout, this.emojiList, this.emojiSize, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePanelOperationLayout@4f5f.addEmojiPanel$1$1");
        SuspendMarkers.get();
        // Rethrows if the block was resumed with a failure result, before any view is touched.
        ResultUtils.throwOnFailure(obj);
        SharePanelOperationLayout operationLayout = this.layout;
        // The new calculator is stored on the layout first, because the lines below read it back
        // from the layout rather than from a local.
        operationLayout.itemLayout = new ItemLayoutCalculator(operationLayout.getMultiShareEt(), operationLayout.emojiHost, operationLayout.getShareMiniEmojiContainer(), this.emojiList, this.emojiSize, 16);
        ItemLayoutCalculator calculator = this.layout.itemLayout;
        if (calculator != null) {
            View rootView = calculator.viewBinding.rootView;
            if (rootView != null) {
                // Passes zero for two relative margins and null for the other two; this step is
                // skipped when the root view or the child is missing.
                View findViewById = rootView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.glu);
                if (findViewById != null) {
                    RtlUtils.setMarginsRelative(findViewById, BoxUtils.box(0), null, BoxUtils.box(0), null, 26);
                }
            }
        }
        SharePanelOperationLayout operationLayout2 = this.layout;
        ItemLayoutCalculator calculator2 = operationLayout2.itemLayout;
        // contentView must be assigned before addView, because addView reads it back from the
        // layout; ShareOperationController.setContentVisible toggles this same view.
        operationLayout2.contentView = calculator2 != null ? calculator2.viewBinding.rootView : null;
        operationLayout2.getShareMiniEmojiContainer().addView(this.layout.contentView);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SharePanelOperationLayout@4f5f.addEmojiPanel$1$1");
        return unit;
    }
}
