/*
 * Touch-point handler descriptor for DramaBottomButton data: a single-object data class, the fixed
 * type code 84, and no view model, since createViewModel returns null.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.DramaBottomButton;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class DramaBottomButtonDataType extends TouchPointHandler<DramaBottomButton> {
    @Override
    public final Class<DramaBottomButton> getDataClass() {
        return DramaBottomButton.class;
    }

    @Override
    public final int getType() {
        return 84;
    }

    @Override
    public final BaseTouchPointDataVM createViewModel() {
        return null;
    }
}
