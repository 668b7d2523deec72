/*
 * Singleton property reference to DistrictPickerWrapperState's boolean done getter, named with its
 * JVM signature; get casts the receiver and returns the value boxed as Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperState;

public final class DistrictDonePropertyRef extends PropertyReference {
    public static final DistrictDonePropertyRef INSTANCE = new DistrictDonePropertyRef();

    public DistrictDonePropertyRef() {
        super(DistrictPickerWrapperState.class, "done", "getDone()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((DistrictPickerWrapperState) obj).getDone());
    }
}
