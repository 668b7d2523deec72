/*
 * Receives a color as any Number, converts it to int and passes it to the text color view model's
 * selectColor. The view model is fetched from the assem's holder through getValue on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontDescriptionColorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTextColorListener extends LambdaBase implements Function1<Number, Unit> {

    public final CustomizedBoardTextFontDescriptionColorAssem assem;

    public CustomizedBoardTextColorListener(CustomizedBoardTextFontDescriptionColorAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Unit invoke(Number color) {
        // intValue truncates or narrows: 2.9 becomes 2, and a Long outside int range wraps.
        int intValue = color.intValue();
        ((FullyCustomizedBoardTextColorViewModel) assem.textColorViewModel.getValue()).selectColor(intValue);
        return Unit.INSTANCE;
    }
}
