/*
 * Touch-point handler descriptor for IncentiveShareCard data: a single-object data class, the
 * fixed type code 37, and no view model, since createViewModel returns null.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.IncentiveShareCard;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class IncentiveShareCardDataType extends TouchPointHandler<IncentiveShareCard> {
    @Override
    public final Class<IncentiveShareCard> getDataClass() {
        return IncentiveShareCard.class;
    }

    @Override
    public final int getType() {
        return 37;
    }

    @Override
    public final BaseTouchPointDataVM createViewModel() {
        return null;
    }
}
