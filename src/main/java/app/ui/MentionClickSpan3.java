/*
 * Clickable text span for a mention: it draws in a fixed color without an underline and forwards
 * taps, with its TextExtraStruct, to a listener.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class MentionClickSpan3 extends ClickableSpan {
    public final TextExtraClickListener listener;
    public final int color;
    public final TextExtraStruct struct;

    public MentionClickSpan3(TextExtraClickListener listener, int i, TextExtraStruct struct) {
        this.listener = listener;
        this.color = i;
        this.struct = struct;
    }

    @Override
    public final void onClick(View view) {
        // Throttled taps on the same view are dropped before reaching the listener; a null
        // listener also makes the tap a no-op.
        if (ViewClickThrottle2.isThrottled(view)) {
            return;
        }
        TextExtraClickListener textExtraClickListener = this.listener;
        if (textExtraClickListener != null) {
            textExtraClickListener.onTextExtraClick(this.struct);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.color);
        // Replaces ClickableSpan's default underlined link style with plain text in the given
        // color.
        textPaint.setUnderlineText(false);
    }
}
