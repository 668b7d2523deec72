/*
 * Binds text color state to the headline color assem: each invoke casts its argument to
 * CustomizedBoardTextColorState and populates the assem's color picker with its headline color,
 * returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.color.CustomizedBoardHeadlineColorAtBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardHeadlineColorBindAction extends LambdaBase implements Function1 {
    public final CustomizedBoardHeadlineColorAtBottomAssem assem;

    @Override
    public final Object invoke(Object obj) {
        // Only headlineColor is read; no other field of the state affects the picker.
        CustomizedBoardTextColorState state = (CustomizedBoardTextColorState) obj;
        ((ColorPickerWidget) assem.colorPickerLazy.getValue()).populate(state.headlineColor);
        return Unit.INSTANCE;
    }

    public CustomizedBoardHeadlineColorBindAction(CustomizedBoardHeadlineColorAtBottomAssem assem) {
        super(1);
        this.assem = assem;
    }
}
