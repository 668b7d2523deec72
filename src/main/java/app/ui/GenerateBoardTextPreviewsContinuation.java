/*
 * Continuation object for the preview view's suspending generateBoardTextPreviews. Each resumption
 * saves the result, sets the sign bit of label and calls generateBoardTextPreviews again with this
 * continuation, inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;

@SuspendMethodInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView", f = "RichTextPreviewView.kt", l = 103, m = "generateBoardTextPreviews")
public final class GenerateBoardTextPreviewsContinuation extends SuspendContinuationImpl {
    /**
     * None of the fields from board to progress are written in this class.
     */
    public Board board;
    public MovementScore movementScore;
    public Object tempObject;
    public BoardItem boardItem;
    public int index;
    public long startTime;
    public float progress;
    public Object result;
    public int label;
    /**
     * The preview view whose generateBoardTextPreviews is re-entered on each resumption.
     */
    public final RichTextPreviewView view;

    public GenerateBoardTextPreviewsContinuation(RichTextPreviewView view, Continuation<? super GenerateBoardTextPreviewsContinuation> continuation) {
        super(continuation);
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RichTextPreviewView@d7e5.generateBoardTextPreviews$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object generateBoardTextPreviews = this.view.generateBoardTextPreviews(null, 0, 0L, this);
        // The trace section ends whether the call finished or suspended, since either way it
        // returns here.
        TraceLogger.end("RichTextPreviewView@d7e5.generateBoardTextPreviews$1");
        return generateBoardTextPreviews;
    }
}
