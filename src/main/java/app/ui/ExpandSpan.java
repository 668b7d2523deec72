/*
 * Clickable span that expands its ExpandableTextView6 on tap, drawn in that view's expand-action
 * color with no underline and lower alpha while pressed.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

public final class ExpandSpan extends ClickableSpanBase {
    public final ExpandableTextView6 expandableTextView;

    public ExpandSpan(ExpandableTextView6 expandableTextView) {
        super();
        this.expandableTextView = expandableTextView;
    }

    @Override
    public final void onClick(View widget) {
        // Reset before expanding so the span is not left drawn as pressed.
        pressed = false;
        this.expandableTextView.expand();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        boolean isPressed = pressed;
        // Pressing scales alpha by 0.2, so 200 becomes 40; red, green and blue are unchanged.
        ds.setColor(Color.argb((int) ((isPressed ? 0.2f : 1.0f) * Color.alpha(this.expandableTextView.getExpandActionColor())), Color.red(this.expandableTextView.getExpandActionColor()), Color.green(this.expandableTextView.getExpandActionColor()), Color.blue(this.expandableTextView.getExpandActionColor())));
    }
}
