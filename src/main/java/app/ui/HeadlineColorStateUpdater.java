/*
 * Callback that receives a text-color state snapshot and asks the captured view model to apply
 * HeadlineColorStateCopier. The headline color then pairs that snapshot's text mode with the
 * captured color.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadlineColorStateUpdater extends Lambda implements Function1 {
    public final int color;
    public final FullyCustomizedBoardTextColorViewModel viewModel;

    public HeadlineColorStateUpdater(FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel, int i) {
        super(1);
        this.color = i;
        this.viewModel = fullyCustomizedBoardTextColorViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        // The snapshot passed in here, not the state the reducer later receives, supplies the text
        // mode. Any mode change made between the two calls is not reflected.
        this.viewModel.setState(new HeadlineColorStateCopier(customizedBoardTextColorState, this.color));
        return Unit.INSTANCE;
    }
}
