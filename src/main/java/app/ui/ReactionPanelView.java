package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base panel view. Actions are ignored and isDismissible returns false unless a subclass overrides
 * them.
 */
public class ReactionPanelView extends FrameLayout {
    
    public ReactionPanelView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
    }

    public ReactionPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Handles a long-press action forwarded to this panel.
     *
     * @param action the long-press action key
     */
    public void handleAction(LongPressActionKey action) {
        // no-op by default
    }

    /**
     * @return `false` by default
     */
    public boolean isDismissible() {
        return false;
    }
}
