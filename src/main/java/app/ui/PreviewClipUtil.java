/*
 * Sets child clipping to the same value on a PreviewHost and on its preview layout. The layout is
 * skipped when it is null or not a ViewGroup, and the host is updated in either case.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class PreviewClipUtil {
    public static void applyClipChildren(PreviewHost host, boolean enabled) {
        View layout = host.getPreviewLayout();
        if (layout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) layout;
            if (group != null) group.setClipChildren(enabled);
        }
        host.setClipChildren(enabled);
    }
}
