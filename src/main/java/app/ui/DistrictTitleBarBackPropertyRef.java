/*
 * Singleton property reference to DistrictPickerWrapperState's boolean titleBarBack getter, named
 * with its JVM signature; get casts the receiver and returns the value boxed as Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperState;

public final class DistrictTitleBarBackPropertyRef extends PropertyReference {
    public static final DistrictTitleBarBackPropertyRef INSTANCE = new DistrictTitleBarBackPropertyRef();

    public DistrictTitleBarBackPropertyRef() {
        super(DistrictPickerWrapperState.class, "titleBarBack", "getTitleBarBack()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((DistrictPickerWrapperState) obj).getTitleBarBack());
    }
}
