/*
 * Two-argument Kotlin callback that ignores its first argument and stores the second, a Number, as
 * an int in the placeholder assem's keyboardHeight field, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.CustomizedBoardKeyboardPlaceHolderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomizedPlaceHolderHeightSetter extends LambdaBase implements Function2 {
    public final CustomizedBoardKeyboardPlaceHolderAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Number argument throws ClassCastException; intValue truncates fractions, so 12.9
        // is stored as 12.
        int intValue = ((Number) obj2).intValue();
        assem.keyboardHeight = intValue;
        return Unit.INSTANCE;
    }

    public CustomizedPlaceHolderHeightSetter(CustomizedBoardKeyboardPlaceHolderAssem assem) {
        super(2);
        this.assem = assem;
    }
}
