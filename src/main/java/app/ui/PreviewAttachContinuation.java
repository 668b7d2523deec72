/*
 * Completion callback that finishes preparing a rich text board view for a preview and then
 * resumes a waiting continuation with that view. It binds the styled item, scales the view from
 * its top-left corner, hides it, and adds it to the preview container. Every input is captured by
 * the constructor, and the Boolean argument is only unboxed, so a null or non-Boolean argument
 * throws.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewAttachContinuation extends LambdaBase implements Function1 {
    public final RichTextBoardView boardView;
    public final DecorationToolStyledItem styledItem;
    public final float baseScale;
    public final BoardItem boardItem;
    public final RichTextPreviewView previewView;
    public final CancellableResumable<View> continuation;

    public PreviewAttachContinuation(RichTextBoardView richTextBoardView, DecorationToolStyledItem decorationToolStyledItem, float f, BoardItem boardItem, RichTextPreviewView richTextPreviewView, CancellableResumable<? super View> cancellableResumable) {
        super(1);
        this.boardView = richTextBoardView;
        this.styledItem = decorationToolStyledItem;
        this.baseScale = f;
        this.boardItem = boardItem;
        this.previewView = richTextPreviewView;
        this.continuation = (CancellableResumable<View>) cancellableResumable;
    }

    @Override
    public final Object invoke(Object bool) {
        ((Boolean) bool).booleanValue();
        this.boardView.bindStyledItem(this.styledItem, false);
        BoardItemTransform boardItemTransform = this.boardItem.transform;
        // The scale is baseScale times the item's transform scale, with 1 used when there is no
        // transform. Example: baseScale 0.5 and transform scale 1.6 give 0.8 on both axes.
        float f = this.baseScale * (boardItemTransform != null ? boardItemTransform.scale : 1.0f);
        View richTextBoardView = this.boardView;
        // A pivot of (0, 0) makes the view scale from its top-left corner instead of its center.
        richTextBoardView.setPivotX(0.0f);
        richTextBoardView.setPivotY(0.0f);
        ViewUtils5.setScaleX(richTextBoardView, f);
        ViewUtils5.setScaleY(richTextBoardView, f);
        LiveUtilsKt.setInvisible(this.boardView);
        ViewGroup dslPreviewsContainer = this.previewView.getDslPreviewsContainer();
        // Without a preview container the view stays detached, but the continuation is still
        // resumed with it.
        if (dslPreviewsContainer != null) {
            dslPreviewsContainer.addView(this.boardView);
        }
        Resumable resumable = this.continuation;
        RichTextBoardView view = this.boardView;
        ResultValue.constructor_impl(view);
        // The continuation receives the board view itself as its result.
        resumable.resumeWith(view);
        return Unit.INSTANCE;
    }
}
