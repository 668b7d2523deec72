/*
 * Runs one of two pre-draw handlers chosen by `type`. Mode 0 detaches itself, records the anchor
 * view's size, notifies the scene, and returns true so drawing goes ahead. Mode 1 hands this
 * listener to a helper for the content view's observer, invokes the dismiss callback, and returns
 * false.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    // Selects which owner-specific handler runs.
    public final int type;
    public Object owner;

    public PreDrawListener2(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public static final boolean onPreDrawSurface(PreDrawListener2 self) {
        // Detached before reading the size, so the measurement runs once per registration.
        ViewUtils.removeOnPreDraw(((ImageEditItemScene) self.owner).anchorView.getViewTreeObserver(), self);
        ((ImageEditItemScene) self.owner).surfaceWidth = ((ImageEditItemScene) self.owner).anchorView.getWidth();
        ((ImageEditItemScene) self.owner).surfaceHeight = ((ImageEditItemScene) self.owner).anchorView.getHeight();
        ((ImageEditItemScene) self.owner).onSurfaceSizeKnown();
        ((ImageEditItemScene) self.owner).onSurfaceSizeChanged();
        return true;
    }

    public static final boolean onPreDrawTts(PreDrawListener2 self) {
        View contentView = ((TtsPanelFragment) self.owner).readTextPanel.getContentView();
        if (contentView != null) {
            ViewTreeObserver obs = contentView.getViewTreeObserver();
            if (obs != null) {
                obs.removeOnPreDrawListener(self);
                ListenerUtils.addObserver(obs, self, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
        ((ToggleCallbackHolder) ((TtsPanelFragment) self.owner).getToggleHolder()).onDismiss.invoke();
        // Returning false cancels the current draw pass.
        return false;
    }

    @Override
    public final boolean onPreDraw() {
        switch (type) {
            case 0:
                return onPreDrawSurface(this);
            case 1:
                return onPreDrawTts(this);
        }
        return false;
    }
}
