/*
 * Wraps another gesture listener and adds cover editor behaviour around it. Scrolling shows the
 * guide and saves the sticker position, and lifting the finger hides the guide. onTouchEvent
 * decides whether each touch belongs to the text sticker or goes to the zoomable image. The shared
 * BooleanHolder remembers across events whether the current gesture began inside the sticker area,
 * from the down event until up or cancel.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverFragment;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.OnGestureListenerProxy;

import gesture.GestureEvent;

public final class ImageCoverGestureListener extends OnGestureListenerProxy {
    public final ImageChooseCoverFragment fragment;
    public final BooleanHolder inArea;

    public ImageCoverGestureListener(MultiGestureDetector.OnGestureListener onGestureListener, ImageChooseCoverFragment imageChooseCoverFragment, BooleanHolder booleanHolder) {
        this.fragment = imageChooseCoverFragment;
        this.inArea = booleanHolder;
        super(onGestureListener);
    }

    @Override
    public final boolean onScroll(GestureEvent gestureEvent) {
        // The guide and sticker position are updated only when the wrapped listener reports that
        // it handled the scroll.
        boolean onScroll = super.onScroll(gestureEvent);
        if (onScroll) {
            this.fragment.setGuideVisible(true);
            this.fragment.saveStickerPosition();
        }
        return onScroll;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        boolean onSingleTapUp = super.onSingleTapUp(motionEvent);
        // Only when preview area clicks are enabled and the account service reports no login can a
        // tap close the text editor.
        if (EditCoverConfigKt.getPublishConfig().enableClickPreviewArea && !ServiceManager.get().getAccountService().isLogin()) {
            EffectTextController coverEditor = this.fragment.textCoverHelper.getCoverEditor();
            // Requires an editor, a tap that the wrapped listener left unhandled, and data source
            // position 0; then the text edit is hidden and the cover is shown.
            if (!(coverEditor == null || onSingleTapUp || coverEditor.effectDataSource.getCurrentPos() != 0)) {
                this.fragment.textCoverHelper.hideTextCoverEdit();
                coverEditor.getCoverPresenter().setCoverVisible(true, coverEditor.coverModel);
            }
            return onSingleTapUp;
        }
        return onSingleTapUp;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // All of the sticker and zoom routing below runs only when cover crop 2 is enabled.
        if (!EditCoverConfigKt.isCoverCrop2Enabled()) {
            return;
        }
        FrameLayout frameLayout = this.fragment.stickerLayer;
        RectF rectF = null;
        View touchTarget = VideoCoverHelper.getTouchTargetView(frameLayout);
        EffectTextController effectTextController = this.fragment.stickerEditContext;
        // i is 1 when the edit context's data source is at position 1, which selects the text rect
        // as the hit area.
        int i = effectTextController != null && effectTextController.effectDataSource.getCurrentPos() == 1 ? 1 : 0;
        ImageChooseCoverFragment imageChooseCoverFragment = this.fragment;
        EffectTextController editContext = imageChooseCoverFragment.stickerEditContext;
        // stickerEditor is reset on every event from the presenter's current text item, or to null
        // when there is no edit context.
        imageChooseCoverFragment.stickerEditor = editContext != null ? editContext.getCoverPresenter().textItem : null;
        if (i != 0) {
            CoverTextView stickerEditor = this.fragment.stickerEditor;
            if (stickerEditor != null) {
                rectF = stickerEditor.getTextRect();
                if (rectF != null) {
                    // A negative inset grows the rect by 120 on each side: a rect from (10,10) to
                    // (110,60) becomes (-110,-110) to (230,180).
                    rectF.inset(-120.0f, -120.0f);
                }
            }
        } else if (touchTarget != null) {
            Rect rect = new Rect();
            touchTarget.getHitRect(rect);
            rectF = new RectF(rect);
        }
        // Actions 1 and 3 are up and cancel; they end the gesture, so the flag is cleared before
        // the check below, and an up outside the rect goes to the image.
        if (motionEvent != null && (motionEvent.getAction() == 1 || motionEvent.getAction() == 3)) {
            this.inArea.element = false;
        }
        // Action 0 is down: the gesture counts as inside when it starts in the rect while the text
        // editor is hidden.
        if (motionEvent != null && motionEvent.getAction() == 0 && this.fragment.isTextEditorHide && VideoCoverHelper.isTouchInRect(motionEvent, rectF)) {
            this.inArea.element = true;
        }
        // Touches inside the rect while the editor is hidden, or any touch in a gesture that
        // started inside, stay with the sticker and are not forwarded.
        if ((this.fragment.isTextEditorHide && VideoCoverHelper.isTouchInRect(motionEvent, rectF)) || this.inArea.element) {
            return;
        }
        ImageChooseCoverFragment coverFragment = this.fragment;
        coverFragment.isTextEditorHide = false;
        View view = coverFragment.stickerEditor;
        if (view != null) {
            // Visibility 0 is VISIBLE and 8 is GONE; the tracker receives both the old and the new
            // value.
            if (view.getVisibility() == 0) {
                View editorView = this.fragment.stickerEditor;
                if (editorView != null) {
                    int visibility = editorView.getVisibility();
                    editorView.setVisibility(8);
                    ViewVisibilityTracker.onVisibilityChanged(visibility, 8, editorView);
                }
            }
            // The cover state is disabled only when a sticker editor view exists.
            EffectTextController stickerEditContext = this.fragment.stickerEditContext;
            if (stickerEditContext != null) {
                CoverEditState coverState = stickerEditContext.getCoverState();
                if (coverState != null) {
                    coverState.setEnable(false);
                }
            }
        }
        ZoomableImageView3 mZoomableImageView = this.fragment.zoomImageView;
        if (mZoomableImageView != null) {
            // Only touches that reach this point are passed to the zoomable image view.
            mZoomableImageView.onTouchEvent(motionEvent);
        }
    }

    @Override
    public final boolean onUp(MotionEvent motionEvent) {
        // Hides the guide before delegating, whatever the wrapped listener returns.
        this.fragment.setGuideVisible(false);
        return super.onUp(motionEvent);
    }
}
