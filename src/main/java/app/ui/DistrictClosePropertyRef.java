/*
 * Singleton property reference to DistrictPickerWrapperState's boolean close getter, named with
 * its JVM signature; get casts the receiver and returns the value boxed as Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperState;

public final class DistrictClosePropertyRef extends PropertyReference {
    public static final DistrictClosePropertyRef INSTANCE = new DistrictClosePropertyRef();

    public DistrictClosePropertyRef() {
        super(DistrictPickerWrapperState.class, "close", "getClose()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((DistrictPickerWrapperState) obj).getClose());
    }
}
