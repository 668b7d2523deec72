/*
 * Zero-argument function that applies a font size to a BoardTextView, then reads the selection
 * start as it stands after that change. It posts a FontPreviewCursorRestorer carrying that offset
 * through HandlerHook.viewPostDelay with a delay argument of 5, and returns that call's result.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function0;

public final class FontSizeAnimator extends LambdaBase implements Function0 {
    public final BoardTextView editText;
    public final int fontSize;

    @Override
    public Object invoke() {
        this.editText.setFontSize(this.fontSize);
        int selectionStart = this.editText.getSelectionStart();
        return HandlerHook.viewPostDelay(this.editText, new FontPreviewCursorRestorer(this.editText, selectionStart), 5L);
    }

    public FontSizeAnimator(BoardTextView view, int i) {
        super(0);
        this.editText = view;
        this.fontSize = i;
    }
}
