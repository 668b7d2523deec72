/*
 * Applies a HeadlineColorData, given as the second argument, to the captured assem's headline view
 * by passing its text mode and color to updateTextColor. The first argument is unused.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineColorApplier extends Lambda implements Function2 {
    public final CustomizedBoardTextEditContentHeadlineAssem assem;

    public HeadlineColorApplier(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
        super(2);
        this.assem = customizedBoardTextEditContentHeadlineAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not a HeadlineColorData throws ClassCastException. Unlike
        // HeadlineAlignmentRefresher, the values come from the argument, not from the view model.
        HeadlineColorData headlineColorData = (HeadlineColorData) obj2;
        this.assem.getHeadlineView().updateTextColor(headlineColorData.currentTextMode, headlineColorData.currentColor);
        return Unit.INSTANCE;
    }
}
