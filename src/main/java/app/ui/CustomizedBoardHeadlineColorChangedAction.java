/*
 * Forwards a color picked on the headline color assem to its text color view model: the argument
 * is read as a Number, converted to int and passed to selectColor.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.color.CustomizedBoardHeadlineColorAtBottomAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardHeadlineColorChangedAction extends LambdaBase implements Function1 {
    public final CustomizedBoardHeadlineColorAtBottomAssem assem;

    /**
     * Any Number subtype is accepted; intValue keeps only the low 32 bits, so a Long 0x1FF000000
     * arrives as 0xFF000000.
     */
    @Override
    public final Object invoke(Object obj) {
        ((FullyCustomizedBoardTextColorViewModel) assem.viewModelLazy.getValue()).selectColor(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public CustomizedBoardHeadlineColorChangedAction(CustomizedBoardHeadlineColorAtBottomAssem assem) {
        super(1);
        this.assem = assem;
    }
}
