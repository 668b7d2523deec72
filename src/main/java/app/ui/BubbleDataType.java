/*
 * Touch-point loader descriptor for Bubble data: it reports the array class Bubble[], the fixed
 * type code 7 and no view model.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.Bubble;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class BubbleDataType extends TouchPointLoader<Bubble> {
    @Override
    public final Class<Bubble[]> getArrayClass() {
        return Bubble[].class;
    }

    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public final BaseTouchPointDataVM createViewModel() {
        // Returning null means this type supplies no view model.
        return null;
    }
}
