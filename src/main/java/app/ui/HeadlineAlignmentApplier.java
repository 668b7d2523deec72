/*
 * Two-argument callback that pushes an alignment value into the headline view of the captured
 * assem. The first argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineAlignmentApplier extends Lambda implements Function2 {
    public final CustomizedBoardTextEditContentHeadlineAssem assem;

    public HeadlineAlignmentApplier(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
        super(2);
        this.assem = customizedBoardTextEditContentHeadlineAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number. An Integer 1 becomes alignment 1, and any other
        // type throws ClassCastException.
        int intValue = ((Number) obj2).intValue();
        this.assem.getHeadlineView().setCurrentAlignment(intValue);
        return Unit.INSTANCE;
    }
}
