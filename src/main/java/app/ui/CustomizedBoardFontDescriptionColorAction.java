/*
 * State observer for the font description color assem: each CustomizedBoardTextColorState it
 * receives pushes that state's headline color into the assem's color picker and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontDescriptionColorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardFontDescriptionColorAction extends LambdaBase implements Function1 {
    public final CustomizedBoardTextFontDescriptionColorAssem assem;

    @Override
    public final Object invoke(Object obj) {
        // Passing anything other than a CustomizedBoardTextColorState throws ClassCastException
        // here.
        CustomizedBoardTextColorState state = (CustomizedBoardTextColorState) obj;
        ((ColorPickerWidget) assem.colorPickerLazy.getValue()).populate(state.headlineColor);
        return Unit.INSTANCE;
    }

    public CustomizedBoardFontDescriptionColorAction(CustomizedBoardTextFontDescriptionColorAssem assem) {
        super(1);
        this.assem = assem;
    }
}
