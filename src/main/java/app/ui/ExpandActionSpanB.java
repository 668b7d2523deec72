/*
 * Span that toggles a collapsible comment on click, passing whether the shared expandMode value
 * equals 2. It draws text in the view's expand-action color with no underline, and with its alpha
 * cut to 20% while pressed.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

public final class ExpandActionSpanB extends ClickableSpanBase {
    public final CollapsibleCommentTextView textView;

    public ExpandActionSpanB(CollapsibleCommentTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View widget) {
        // Resetting pressed before toggling keeps the next redraw from staying dimmed.
        pressed = false;
        ContextHolder2.instance.getClass();
        textView.toggleCollapsed(((Number) ContextHolder2.expandMode.getValue()).intValue() == 2);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Only alpha is scaled and then truncated; opaque 255 gives (int)(255*0.2)=51 while
        // pressed.
        float alpha = pressed ? 0.2f : 1.0f;
        ds.setColor(Color.argb(
            (int) (Color.alpha(textView.getExpandActionColor()) * alpha),
            Color.red(textView.getExpandActionColor()),
            Color.green(textView.getExpandActionColor()),
            Color.blue(textView.getExpandActionColor())));
    }
}
