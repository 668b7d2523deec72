/*
 * Clickable text span for one highlighted word. Clicking passes the word to the supplied callback,
 * and drawing applies a fixed color with no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.poi.osp.repo.model.HighlightWord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighlightWordSpan extends BaseClickableSpan {
    public final int color;
    public final Function1<HighlightWord, Unit> callback;
    public final HighlightWord word;

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.word);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The base class styles the paint first, so the color and underline settings that follow
        // override whatever it chose.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }

    public HighlightWordSpan(Function1<? super HighlightWord, Unit> function1, HighlightWord highlightWord, int i) {
        this.callback = (Function1<HighlightWord, Unit>) function1;
        this.word = highlightWord;
        this.color = i;
    }
}
