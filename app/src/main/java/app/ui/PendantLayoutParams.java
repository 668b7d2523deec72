/*
 * Frame layout params that also carry the pendant's own x and y offsets.
 */
package app.ui;

import android.widget.FrameLayout;

public final class PendantLayoutParams extends FrameLayout.LayoutParams {
    public int x;
    public int y;

    public PendantLayoutParams() {
        super(-2, -2);
    }
}
