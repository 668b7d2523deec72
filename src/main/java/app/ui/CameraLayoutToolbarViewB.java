/*
 * Option panel view for green-screen panel options shown through ToggleItemHolder rows. It passes
 * 0 as the third constructor argument.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class CameraLayoutToolbarViewB extends OptionPanelView<RecordGreenScreenPanelOption, ToggleItemHolder> {
    public CameraLayoutToolbarViewB(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
