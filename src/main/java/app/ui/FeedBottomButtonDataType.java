/*
 * Touch-point handler descriptor for FeedBottomButton data: a single-object data class, the fixed
 * type code 39, and no view model, since createViewModel returns null.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.FeedBottomButton;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class FeedBottomButtonDataType extends TouchPointHandler<FeedBottomButton> {
    @Override
    public final Class<FeedBottomButton> getDataClass() {
        return FeedBottomButton.class;
    }

    @Override
    public final int getType() {
        return 39;
    }

    @Override
    public final BaseTouchPointDataVM createViewModel() {
        return null;
    }
}
