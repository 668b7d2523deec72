/*
 * Two-argument callback that ignores both of its arguments and repaints the headline text with the
 * mode and color in the text-color view model's state at call time.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineAlignmentRefresher extends Lambda implements Function2 {
    public final CustomizedBoardTextEditContentHeadlineAssem assem;

    public HeadlineAlignmentRefresher(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
        super(2);
        this.assem = customizedBoardTextEditContentHeadlineAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The state is read fresh on every call rather than captured, so repeated calls follow
        // later state updates.
        CustomizedBoardTextColorState state = (CustomizedBoardTextColorState) this.assem.getTextColorViewModel().getState();
        this.assem.getHeadlineView().updateTextColor(state.currentTextMode, state.currentColor);
        return Unit.INSTANCE;
    }
}
