/*
 * Option panel view for camera options held in CameraOptionItem holders. It forwards context and
 * attributes with a fixed third argument of 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class CameraLayoutToolbarView extends OptionPanelView<CameraOption, CameraOptionItem> {
    public CameraLayoutToolbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
