/*
 * Clickable span that collapses its ExpandableTextView6 when tapped and draws in that view's
 * expand-action color, without underline and dimmed while pressed.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

public final class CollapseSpan extends ClickableSpanBase {
    public final ExpandableTextView6 expandableTextView;

    public CollapseSpan(ExpandableTextView6 expandableTextView) {
        super();
        this.expandableTextView = expandableTextView;
    }

    @Override
    public final void onClick(View widget) {
        // Clears pressed before collapsing so the next draw is at full alpha.
        pressed = false;
        this.expandableTextView.collapse();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        boolean isPressed = pressed;
        // Only alpha is scaled: an alpha of 255 becomes (int)(0.2 * 255) = 51 when pressed and
        // stays 255 otherwise.
        ds.setColor(Color.argb((int) ((isPressed ? 0.2f : 1.0f) * Color.alpha(this.expandableTextView.getExpandActionColor())), Color.red(this.expandableTextView.getExpandActionColor()), Color.green(this.expandableTextView.getExpandActionColor()), Color.blue(this.expandableTextView.getExpandActionColor())));
    }
}
