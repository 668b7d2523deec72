/*
 * Shows a sticker guide's text beside an anchor view in the edit layout when run on a handler. It
 * sizes the text to the anchor and attaches it to the guide's content layout. It then posts a
 * second runnable to the text view, so the final placement from the anchor's screen location
 * happens after the text is laid out.
 */
package app.ui;

import lambdas.FourArgRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

/**
 * 编辑模式时的贴纸引导
 */
public final class EditLayoutGuideRunnable implements Runnable {
    public final View anchorView;
    public final StickerGuideView guide;
    public final String text;
    public final GuideAnchor anchorSide;

    public final void showInEditLayout() {
        // A detached anchor has no valid screen location, so nothing is shown.
        if (this.anchorView.getParent() != null) {
            int[] location = new int[2];
            this.anchorView.getLocationOnScreen(location);
            this.guide.guideText.setText(this.text);
            this.guide.guideText.setMaxWidth(this.anchorView.getWidth());
            this.guide.guideText.setMaxLines(10);

            // 添加到文字layout
            if (this.guide.guideText.getParent() == null) {
                // A view that already has a parent cannot be added again, so it is attached only
                // when detached.
                guide.contentLayout.addView(guide.guideText);
            }

            // 文字布局完成后再根据锚点位置摆放
            HandlerHook.viewPost(guide.guideText, new FourArgRunnable(
                anchorSide, location, anchorView, guide, 6
            ));
        }
    }

    public EditLayoutGuideRunnable(
        final StickerEditLayout anchorView, final StickerGuideView guide, final String text, final GuideAnchor anchorSide
    ) {
        this.anchorView = anchorView;
        this.guide = guide;
        this.text = text;
        this.anchorSide = anchorSide;
    }

    @Override
    public final void run() {
        String traceTag = "StickerGuide@28fc.showGuideInEditLayout$1";
        TraceLogger.begin(traceTag);
        try {
            this.showInEditLayout();
        } catch (Throwable throwable) {
            // Throwables that InsecureExceptions accepts are swallowed; any other throwable
            // escapes run.
            if (!InsecureExceptions.shouldIgnore(throwable)) throw throwable;
        }
        TraceLogger.end(traceTag);
    }
}
