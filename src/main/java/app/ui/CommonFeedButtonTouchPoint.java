/*
 * Describes touch point 95 and binds it to the CommonFeedButton model class. It supplies no view
 * model, because createViewModel returns null.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.CommonFeedButton;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class CommonFeedButtonTouchPoint extends TouchPointBase<CommonFeedButton> {
    @Override
    public final int getTouchPointId() {
        return 95;
    }
    @Override
    public final Class<CommonFeedButton> getModelClass() {
        return CommonFeedButton.class;
    }


    @Override
    public final BaseTouchPointDataVM createViewModel() {
        return null;
    }
}
