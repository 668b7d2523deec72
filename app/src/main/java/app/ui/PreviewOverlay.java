/*
 * Contract for a preview overlay component: visibility through show, hide and clear, and layout
 * through margins, preview size, position, identity and frame updates.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.vesdk.VESize;

public interface PreviewOverlay extends ComponentMarker {
    void clear();

    ViewGroup.MarginLayoutParams getMarginParams();

    void hide();

    void notifyIdentity();

    void refreshLayout();

    void resetPosition();

    void setMargin(int margin);

    void setPreviewSize(VESize vESize);

    void show();

    void updateFrame();
}
