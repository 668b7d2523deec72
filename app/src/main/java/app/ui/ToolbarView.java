package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One button of the live room's toolbar: a frame that holds the button's content view (its icon,
 * red dot and guide), handed to the button's behaviour when the toolbar's panel opens and closes.
 * Bubbles and tooltips are anchored on the content view.
 */
public class ToolbarView extends FrameLayout {
    private boolean toolbarEnabled = true;

    public ToolbarView(Context context) {
        super(context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The button's own view: the first child, or the frame itself while it holds none. */
    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    public View getView() {
        return this;
    }

    public View getAnchorView() {
        return getContentView();
    }

    public View getAnchor() {
        return getAnchorView();
    }

    public Context hostContext() {
        return getContext();
    }

    /** Takes whether the button may be used; update() applies it. */
    public void setToolbarEnabled(boolean enabled) {
        toolbarEnabled = enabled;
    }

    public void update() {
        setEnabled(toolbarEnabled);
        getContentView().setEnabled(toolbarEnabled);
    }

    /** A view was put in the frame: the button shows. */
    public void notifyShown() {
        setVisibility(View.VISIBLE);
    }
}
