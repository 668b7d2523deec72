/*
 * Deferred task for a rich text board preview. When run, it starts preloading the listed fonts
 * with the preview's context. As the last argument it passes a PreviewAttachContinuation built
 * from all the other captured values, including the pending View continuation.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;
import com.bytedance.android.livesdk.model.BoardItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardTextPreviewTask extends LambdaBase implements Function0 {
    public final RichTextPreviewView view;
    public final List<String> fontNames;
    public final RichTextBoardView richTextBoardView;
    public final DecorationToolStyledItem styledItem;
    public final float textSize;
    public final BoardItem boardItem;
    /**
     * Typed as a continuation for a View; it is only forwarded here, never resumed.
     */
    public final PendingContinuation<View> continuation;

    @Override
    public final Object invoke() {
        FontManager.preloadFonts(this.view.getContext(), this.fontNames, new PreviewAttachContinuation(this.richTextBoardView, this.styledItem, this.textSize, this.boardItem, this.view, this.continuation));
        return Unit.INSTANCE;
    }

    /**
     * Takes a PendingContinuationImpl but stores it in the PendingContinuation<View> field.
     */
    public BoardTextPreviewTask(RichTextPreviewView view, List list, RichTextBoardView richTextBoardView, DecorationToolStyledItem decorationToolStyledItem, float textSize, BoardItem boardItem, PendingContinuationImpl pendingContinuation) {
        super(0);
        this.view = view;
        this.fontNames = list;
        this.richTextBoardView = richTextBoardView;
        this.styledItem = decorationToolStyledItem;
        this.textSize = textSize;
        this.boardItem = boardItem;
        this.continuation = pendingContinuation;
    }
}
