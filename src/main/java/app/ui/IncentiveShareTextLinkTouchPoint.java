/*
 * Describes touch point 40 and ties it to the IncentiveShareTextLink model class. createViewModel
 * returns null, so no view model is supplied for this touch point.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.IncentiveShareTextLink;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class IncentiveShareTextLinkTouchPoint extends TouchPointHandler<IncentiveShareTextLink> {
    @Override
    public final int getTouchPointId() {
        return 40;
    }
    @Override
    public final Class<IncentiveShareTextLink> getModelClass() {
        return IncentiveShareTextLink.class;
    }


    @Override
    public final BaseTouchPointDataVM createViewModel() {
        return null;
    }
}
