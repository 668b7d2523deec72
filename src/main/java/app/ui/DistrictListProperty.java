/*
 * A singleton property reference to districtList on DistrictPickerState. get casts the receiver
 * and returns getDistrictList(), so a receiver of any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerState;

public final class DistrictListProperty extends StatePropertyReference {
    public static final DistrictListProperty INSTANCE = new DistrictListProperty();

    public DistrictListProperty() {
        super(DistrictPickerState.class, "districtList", "getDistrictList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DistrictPickerState) receiver).getDistrictList();
    }
}
