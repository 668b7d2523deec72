/*
 * Single-tap handler that, on the first confirmed tap after the caption guide is shown, clears the
 * guide flag and points the edit toolbar at the caption item.
 */
package app.ui;

import android.view.MotionEvent;

public final class CaptionTapListener extends TextStickerGestureAdapter {
    
    public final SubtitleCaptionPresenter editor;

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.editor.guideShown) {
            this.editor.guideShown = false;
            EditToolbarView toolbar = this.editor.getEditToolbarApi9();
            if (toolbar != null) {
                toolbar.setOnItemClickListener(TipType3.CAPTION);
            }
            // The tap is never consumed, whether or not the guide was showing, so other handlers
            // still receive it.
            return false;
        }
        return false;
    }

    public CaptionTapListener(SubtitleCaptionPresenter subtitleCaptionPresenter) {
        this.editor = subtitleCaptionPresenter;
    }
}
