/*
 * Receives the current text colour state from withState, then asks the stored view model to
 * setState with a BoardTextModeCycleUpdater built from it. The mode step therefore starts from
 * that snapshot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTextModeStateUpdater extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        // Returns Unit; the state change happens through setState alone.
        this.model.setState(new BoardTextModeCycleUpdater(customizedBoardTextColorState));
        return Unit.INSTANCE;
    }

    public BoardTextModeStateUpdater(FullyCustomizedBoardTextColorViewModel model) {
        super(1);
        this.model = model;
    }
}
