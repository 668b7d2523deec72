package lambdas;

import android.view.MotionEvent;
import android.view.View;

import app.ui.Executable;
import app.ui.OverlaySnapshot;

/**
 * The touch listeners of the app's overlays, one case per kind. Case 0 is the SAF placeholder
 * overlay: it takes every touch, so nothing beneath it is touched, and a finished tap runs the
 * overlay's click callback.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public OverlayTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Executable callback = ((OverlaySnapshot) owner).config.getClickCallback();
                    if (callback != null) {
                        callback.execute();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
